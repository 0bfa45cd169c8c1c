#!/usr/bin/env python3
"""GoatChat stub server: a small stand-in for the app's backend, for local runs and tests.

No model and no outside host is reachable here: every answer is computed from the request and from
state kept in memory (users, tokens, goats, chats, sessions, messages, uploaded files, parsed web
pages and files with their file chats, feed posts and likes, My AI bots). Seed data: stubs/seed.json.

Start:  python3 stubs/server.py [--port 8765] [--host 127.0.0.1]
Then point the app at http://127.0.0.1:8765/ (Java system property goatchat.api.url): each fixed
base URL keeps its path, so https://api.assistant.example/v1/, https://api.app.example/v1/ and
https://api.service.example/v1/ all become <base>/v1/, and https://api.assistant.example/v2/
becomes <base>/v2/. GET / lists the endpoints served.

Answers are BaseResponse envelopes {"code", "data", "message"}: success is HTTP 200 with code 200;
an error is a non-2xx status whose body has data null, the app's error code in "code" (e.g. 101056
out of free messages, 101010 policy violation, 4004 nickname taken, 4138 activation link still
valid, 4120 source too large, or the HTTP status itself) and a message.

Who is calling: "Authorization: Bearer <token>" names the user (an unknown token is 401). The app
sends the token only to the hosts its AuthInterceptor matches, so a call without the header acts
for the user who signed in last (POST v1/auth); with nobody signed in it is 401.
"""
import argparse
import hashlib
import json
import mimetypes
import os
import re
import struct
import sys
import threading
import uuid
import zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlencode, urlsplit

STUB = "{{stub}}"  # stands for the server's own base URL inside stored data


class ApiError(Exception):
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code, self.message = status, code, message


def now():
    t = datetime.now(timezone.utc)
    return t.strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (t.microsecond // 1000)


def parse_time(text):
    return datetime.strptime(text, "%Y-%m-%dT%H:%M:%S.%fZ").replace(tzinfo=timezone.utc)


def new_id():
    return str(uuid.uuid4())


def digest(text):
    return int(hashlib.sha256(text.encode("utf-8")).hexdigest(), 16)


def words_of(text):
    return re.findall(r"[^\W_]+", text.lower())


STOPWORDS = set("what with that this have from your about there which would could should when where into some just "
                "like make want need please tell give does they them then than were been will".split())


def keywords(text, count=3):
    """The longest distinct words of a text, in the order they appear."""
    seen = []
    for w in words_of(text):
        if len(w) > 3 and w not in STOPWORDS and w not in seen:
            seen.append(w)
    longest = sorted(seen, key=lambda w: -len(w))[:count]
    return [w for w in seen if w in longest] or words_of(text)[:count]


def png(width, height, seed):
    """A small PNG: a two-colour gradient whose colours come from the seed string."""
    h = hashlib.sha256(seed.encode("utf-8")).digest()
    c1, c2 = h[0:3], h[3:6]
    rows = []
    for y in range(height):
        t = y / max(1, height - 1)
        px = bytes(int(c1[i] + (c2[i] - c1[i]) * t) for i in range(3))
        rows.append(b"\x00" + px * width)

    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))


def solid_png(width, height, hex_color):
    rgb = bytes.fromhex(hex_color)
    data = b"".join(b"\x00" + rgb * width for _ in range(height))

    def chunk(kind, d):
        body = kind + d
        return struct.pack(">I", len(d)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(data)) + chunk(b"IEND", b""))


def page(items, query, size):
    try:
        number = max(1, int(query.get("page", "1")))
    except ValueError:
        raise ApiError(400, 400, "page must be a number")
    return items[(number - 1) * size: number * size]


def parse_multipart(body, content_type):
    """Parts of a multipart/form-data body: list of (name, filename, content type, bytes)."""
    m = re.search(r'boundary="?([^";]+)"?', content_type or "")
    if not m:
        raise ApiError(400, 400, "multipart body without boundary")
    delimiter = b"--" + m.group(1).encode("latin-1")
    parts = []
    for raw in body.split(delimiter)[1:]:
        if raw.startswith(b"--"):
            break
        raw = raw[2:] if raw.startswith(b"\r\n") else raw
        head, _, data = raw.partition(b"\r\n\r\n")
        if data.endswith(b"\r\n"):
            data = data[:-2]
        headers = {}
        for line in head.decode("utf-8", "replace").split("\r\n"):
            k, _, v = line.partition(":")
            headers[k.strip().lower()] = v.strip()
        disp = headers.get("content-disposition", "")
        name = re.search(r'\bname="([^"]*)"', disp)
        filename = re.search(r'\bfilename="([^"]*)"', disp)
        parts.append((name.group(1) if name else None, filename.group(1) if filename else None,
                      headers.get("content-type", "application/octet-stream"), data))
    return parts


class Store:
    """All state, in memory. One lock: handlers run one at a time."""

    def __init__(self, seed, parse_steps):
        self.lock = threading.Lock()
        self.config = seed["config"]
        self.parse_steps = max(1, parse_steps)
        self.categories = seed["categories"]
        self.tags = {t["id"]: t for t in seed["tags"]}
        self.characters = {c["id"]: c for c in seed["characters"]}
        self.whats_new = seed["whatsNew"]
        self.goats = {}          # id -> goat (seed goats and My AI bots; bots carry authorId)
        for g in seed["goats"]:
            g = dict(g)
            g["updatedAt"] = g["createdAt"]
            self.goats[g["id"]] = g
        self.users = {}          # id -> user
        self.tokens = {}         # token -> user id
        self.current_user = None  # the user who signed in last
        self.chats = {}          # id -> chat {id, goatId, userId, messages, ...}
        self.default_chats = {}  # (user id, goat id) -> chat id
        self.sessions = {}       # id -> session
        self.files = {}          # id -> {name, type, data, createdAt}
        self.sources = {}        # parse id -> parsed web page / file
        self.file_chats = {}     # id -> file chat
        self.posts = {}          # id -> feed post
        self.cases = []          # support cases
        self.email_links = {}    # token -> {userId, email, expires}

    # ----- users -----------------------------------------------------------------------------
    def caller(self, headers, required=True):
        auth = headers.get("Authorization") or ""
        if auth.lower().startswith("bearer "):
            uid = self.tokens.get(auth[7:].strip())
            if uid is None:
                raise ApiError(401, 401, "Unknown token")
            return self.users[uid]
        if self.current_user is not None:
            return self.users[self.current_user]
        if required:
            raise ApiError(401, 401, "Not signed in")
        return None

    def subscribed(self, user):
        device = user.get("device") or {}
        return bool(device.get("subscriptionId") or device.get("subscriptionOriginalId"))

    def user_json(self, u):
        own = [g for g in self.goats.values() if g.get("authorId") == u["id"]]
        return {
            "id": u["id"], "createdAt": u["createdAt"], "updatedAt": u["updatedAt"],
            "externalId": u["externalId"], "free25Received": u["free25Received"],
            "sentMessagesCount": u["sentMessagesCount"], "freeMessagesMaxCount": u["freeMessagesMaxCount"],
            "allowFreeMessages": self.subscribed(u) or u["sentMessagesCount"] < u["freeMessagesMaxCount"],
            "hasUsedAnyPromo": bool(u.get("hasUsedAnyPromo")), "promo": {"code": self.promo_code(u)},
            "email": u["email"], "isVerified": u["isVerified"],
            "interests": [{"categoryId": c} for c in u["interests"]],
            "goats": [self.user_goat_json(g) for g in own],
        }

    def promo_code(self, u):
        return "GOAT" + u["id"][:6].upper()

    def count_message(self, user, text):
        """Checks the text and the user's free messages, then counts one sent message."""
        self.check_policy(text)
        if not self.subscribed(user) and user["sentMessagesCount"] >= user["freeMessagesMaxCount"]:
            raise ApiError(402, 101056, "You have used all %d free messages" % user["freeMessagesMaxCount"])
        user["sentMessagesCount"] += 1
        user["updatedAt"] = now()

    def check_policy(self, *texts):
        blocked = set(self.config["blockedWords"])
        for text in texts:
            hit = [w for w in words_of(text or "") if w in blocked]
            if hit:
                raise ApiError(400, 101010, "The text breaks the content policy (%s)" % hit[0])

    # ----- goats -----------------------------------------------------------------------------
    def goat(self, goat_id, viewer=None):
        g = self.goats.get(goat_id)
        if g is None or (g.get("authorId") and not g.get("isPublic") and (viewer is None or viewer["id"] != g["authorId"])):
            raise ApiError(404, 404, "No bot %s" % goat_id)
        return g

    def listed_goats(self):
        return [g for g in self.goats.values() if not g.get("authorId") or g.get("isPublic")]

    def goat_chats(self, goat_id):
        return [c for c in self.chats.values() if c["goatId"] == goat_id]

    def goat_counts(self, g):
        chats = [c for c in self.goat_chats(g["id"]) if c["messages"]]
        users = len({c["userId"] for c in chats})
        messages = sum(len(c["messages"]) for c in chats)
        return g.get("baseUsers", 0) + users, g.get("baseMessages", 0) + messages

    def tag_wrappers(self, g):
        return [{"id": "%s-%s" % (g["id"][:8], t), "tag": self.tags[t]} for t in g.get("tags", []) if t in self.tags]

    def goat_json(self, g):
        users, messages = self.goat_counts(g)
        own = bool(g.get("authorId"))
        return {
            "id": g["id"], "createdAt": g["createdAt"], "updatedAt": g["updatedAt"],
            "name": g.get("name") or "", "nickname": g.get("nickname") or "", "description": g.get("description") or "",
            "avatarUrl": g.get("avatarUrl") or "", "isPremium": bool(g.get("isPremium")),
            "isConfirmed": self.users[g["authorId"]]["isVerified"] if own else True,
            "status": g.get("status", "ACTIVE"), "type": g.get("type", "DEFAULT"),
            "botFunctionType": g.get("botFunctionType") or "TEXT", "aiQuote": g.get("aiQuote"),
            "info": g.get("info"), "tutorialInfo": g.get("tutorialInfo"), "coverImageUrl": g.get("coverImageUrl"),
            "backgroundColor": g.get("backgroundColor"), "backgroundImageUrl": g.get("backgroundImageUrl"),
            "popularMessages": g.get("popularMessages") or [], "botTags": self.tag_wrappers(g), "chats": [],
            "usersCount": users, "messagesCount": messages,
        }

    def user_goat_json(self, g):
        out = self.goat_json(g)
        out.update({
            "authorId": g["authorId"], "isPublic": g.get("isPublic"),
            "botCharacters": g.get("botCharacters") or [], "botSocials": g.get("botSocials") or [],
            "botFileSources": [{"id": d["id"], "fileSource": {"id": d["fileId"], "sourceUrl": d["sourceUrl"], "name": d["name"],
                                                            "isError": self.source_text(d["sourceUrl"]) is None}}
                               for d in g.get("docs") or []],
        })
        del out["chats"]
        return out

    def tag_id(self, text):
        for t in self.tags.values():
            if text == t["id"] or text.lower() == t["title"].lower():
                return t["id"]
        tid = "tag-" + re.sub(r"[^a-z0-9]+", "-", text.lower()).strip("-")
        self.tags[tid] = {"id": tid, "title": text}
        return tid

    def apply_new_user_goat(self, g, body, user):
        """Copies the non-null NewUserGoat fields onto bot g (PUT keeps what the body leaves null)."""
        nickname = body.get("nickname")
        if nickname is not None:
            nickname = nickname.strip().lstrip("@")
            if not re.fullmatch(r"[A-Za-z0-9_.]{3,30}", nickname):
                raise ApiError(400, 400, "A nickname has 3 to 30 letters, digits, '_' or '.'")
            for other in self.goats.values():
                if other["id"] != g["id"] and (other.get("nickname") or "").lower() == nickname.lower():
                    raise ApiError(409, 4004, "The nickname @%s is taken" % nickname)
        self.check_policy(body.get("name"), body.get("description"), body.get("aiQuote"), body.get("info"),
                          body.get("tutorialInfo"), *(body.get("popularMessages") or []))
        plain = ["name", "description", "avatarUrl", "isPublic", "botFunctionType", "aiQuote", "info", "tutorialInfo",
                 "coverImageUrl", "backgroundColor", "backgroundImageUrl"]
        for key in plain:
            if body.get(key) is not None:
                g[key] = body[key]
        if nickname is not None:
            g["nickname"] = nickname
        if body.get("popularMessages") is not None:
            g["popularMessages"] = [{"id": "%s-pm%d" % (g["id"][:8], i), "popularMessageType": "DEFAULT", "message": m, "metaData": None}
                                    for i, m in enumerate(body["popularMessages"])]
        if body.get("characterTunes") is not None:
            chars = []
            for t in body["characterTunes"]:
                c = self.characters.get(t.get("characterId"))
                if c is None or not any(tune["index"] == t.get("index") for tune in c["tunes"]):
                    raise ApiError(400, 400, "Unknown character %s / tune %s" % (t.get("characterId"), t.get("index")))
                chars.append({"id": "%s-%s" % (g["id"][:8], c["id"]), "character": c, "index": t["index"]})
            g["botCharacters"] = chars
        if body.get("tags") is not None:
            g["tags"] = [self.tag_id(t) for t in body["tags"]]
        if body.get("botSocials") is not None:
            g["botSocials"] = [{"id": "%s-s%d" % (g["id"][:8], i), "social": s.get("social"), "link": s.get("link")}
                               for i, s in enumerate(body["botSocials"])]
        if body.get("botFileSources") is not None:
            old = {d["sourceUrl"]: d for d in g.get("docs") or []}
            g["docs"] = [old.get(d["sourceUrl"]) or {"id": new_id(), "fileId": new_id(), "sourceUrl": d["sourceUrl"], "name": d.get("name")}
                         for d in body["botFileSources"]]
        g["updatedAt"] = now()

    # ----- chats -----------------------------------------------------------------------------
    def new_chat(self, user, goat):
        t = now()
        chat = {"id": new_id(), "createdAt": t, "updatedAt": t, "goatId": goat["id"], "userId": user["id"], "messages": [], "retries": 0}
        self.chats[chat["id"]] = chat
        session = {"id": new_id(), "createdAt": t, "updatedAt": t, "type": "BOT", "botId": goat["id"], "chatId": chat["id"],
                   "userId": user["id"], "sourceUrl": None, "fileSourceId": None}
        self.sessions[session["id"]] = session
        chat["sessionId"] = session["id"]
        return chat, session

    def default_chat(self, user, goat):
        cid = self.default_chats.get((user["id"], goat["id"]))
        if cid not in self.chats:
            chat, _ = self.new_chat(user, goat)
            cid = self.default_chats[(user["id"], goat["id"])] = chat["id"]
        return self.chats[cid]

    def own_chat(self, user, chat_id):
        chat = self.chats.get(chat_id)
        if chat is None or chat["userId"] != user["id"]:
            raise ApiError(404, 404, "No chat %s" % chat_id)
        return chat

    def chat_json(self, chat):
        return {"id": chat["id"], "createdAt": chat["createdAt"], "updatedAt": chat["updatedAt"], "messages": chat["messages"]}

    def message(self, sender, text, function_type="TEXT", images=None):
        t = now()
        return {"id": new_id(), "createdAt": t, "updatedAt": t, "sender": sender, "messageFunctionType": function_type,
                "text": text, "messageImages": images or [], "isReposted": False, "consumed": True}

    def reply(self, goat, text, attempt=0, longer=False):
        """The bot's answer to text: made from the text, the goat's phrases and the attempt number."""
        kws = keywords(text)
        topic = " ".join(kws) if kws else "that"
        phrases = goat.get("phrases") or ["Here is what I think about {topic}."]
        n = (digest(text) + attempt) % len(phrases)
        if (goat.get("botFunctionType") or "TEXT") == "IMAGE":
            images = []
            for i in range(2 if longer else 1):
                fid = new_id()
                w, h = (96, 96)
                self.files[fid] = {"name": fid + ".png", "type": "image/png", "data": png(w, h, "%s|%d|%d" % (text, attempt, i)), "createdAt": now()}
                t = now()
                images.append({"id": new_id(), "createdAt": t, "updatedAt": t, "imageUrl": "%s/files/%s.png" % (STUB, fid), "width": w, "height": h})
            return self.message("BOT", phrases[n].format(topic=text.strip()), "IMAGE", images)
        lines = ['%s: you wrote "%s".' % (goat.get("name") or "Goat", text.strip()), phrases[n].format(topic=topic)]
        if attempt:
            lines.append("(Answer %d.)" % (attempt + 1))
        if longer:
            for kw in kws:
                lines.append('"%s" appears %d time(s) in your message.' % (kw, words_of(text).count(kw)))
            lines.append("Your message has %d words and %d characters." % (len(words_of(text)), len(text)))
        return self.message("BOT", " ".join(lines))

    def session_json(self, s):
        base = {"id": s["id"], "createdAt": s["createdAt"], "updatedAt": s["updatedAt"], "type": s["type"], "chatId": s["chatId"],
                "sourceUrl": s.get("sourceUrl"), "fileSourceId": s.get("fileSourceId"), "bookmark": None}
        if s["type"] == "BOT":
            g = self.goats.get(s["botId"]) or {}
            msgs = self.chats[s["chatId"]]["messages"]
            summary = (msgs[-1]["text"] or "") if msgs else g.get("description", "")
            base.update({"botId": s["botId"], "isPremium": bool(g.get("isPremium")), "name": g.get("name") or "",
                         "avatarUrl": g.get("avatarUrl"), "imageUrl": g.get("coverImageUrl"), "nickname": g.get("nickname"),
                         "summary": summary[:120]})
        else:
            src = self.sources[s["fileSourceId"]]
            fc = self.file_chats.get(src.get("fileChatId"))
            last = fc["messages"][-1]["text"] if fc and fc["messages"] else src["name"]
            base.update({"botId": None, "isPremium": False, "name": src["name"], "avatarUrl": None, "imageUrl": None,
                         "nickname": None, "summary": (last or "")[:120]})
        return base

    def visible_sessions(self, user):
        out = []
        for s in self.sessions.values():
            if s["userId"] != user["id"]:
                continue
            # the app opens each listed session as the assistant's chat (GET bots/{assistantId}/sessions/{id})
            if s["type"] != "BOT" or s["botId"] != self.config["assistantId"] or not self.chats[s["chatId"]]["messages"]:
                continue
            out.append(s)
        return sorted(out, key=lambda s: s["updatedAt"], reverse=True)

    def touch(self, chat):
        chat["updatedAt"] = now()
        s = self.sessions.get(chat.get("sessionId"))
        if s:
            s["updatedAt"] = chat["updatedAt"]

    def drop_chat(self, chat):
        self.chats.pop(chat["id"], None)
        self.sessions.pop(chat.get("sessionId"), None)
        for p in [p for p in self.posts.values() if p["chatId"] == chat["id"]]:
            del self.posts[p["id"]]

    # ----- files, web pages and file chats ----------------------------------------------------
    def file_from_url(self, url):
        m = re.match(re.escape(STUB) + r"/files/([0-9a-f-]{36})", url or "")
        return self.files.get(m.group(1)) if m else None

    def source_text(self, url):
        """Readable text of a source: a file stored here, a page served here, else None."""
        f = self.file_from_url(url)
        if f is not None:
            if not f["data"]:
                return None
            text = f["data"].decode("utf-8", "replace")
            if f["data"][:4] == b"%PDF" or "\x00" in text:
                printable = re.findall(r"[A-Za-z][A-Za-z ,.'-]{3,}", f["data"].decode("latin-1"))
                text = " ".join(printable)
            return text
        m = re.match(re.escape(STUB) + r"/pages/(\w+)\?(.*)", url or "")
        if m:
            return page_text(m.group(1), parse_qs(m.group(2)).get("q", [""])[0])
        return None

    def file_chat_json(self, fc):
        return {"id": fc["id"], "createdAt": fc["createdAt"], "updatedAt": fc["updatedAt"], "fileSourceId": fc["sourceId"], "messages": fc["messages"]}

    def file_message(self, sender, text, interaction=None):
        t = now()
        return {"id": new_id(), "createdAt": t, "updatedAt": t, "sender": sender, "text": text, "interaction": interaction, "consumed": True}

    def finish_parse(self, src):
        text = src["text"]
        sentences = [s.strip() for s in re.split(r"(?<=[.!?])\s+|\n+", text) if s.strip()]
        kws = keywords(text, 3)
        summary = "%s: %d words. %s" % (src["name"], len(words_of(text)), sentences[0][:200] if sentences else "")
        interaction = [{"text": "What does it say about %s?" % k, "answerSimilarity": None} for k in kws]
        t = now()
        fc = {"id": src["fileChatId"], "createdAt": t, "updatedAt": t, "sourceId": src["id"], "userId": src["userId"],
              "messages": [self.file_message("FILE", summary, interaction)]}
        self.file_chats[fc["id"]] = fc

    def file_answer(self, src, question):
        q = set(words_of(question))
        best, score = None, 0.0
        for s in re.split(r"(?<=[.!?])\s+|\n+", src["text"]):
            w = set(words_of(s))
            if w and q:
                sim = len(w & q) / len(q)
                if sim > score:
                    best, score = s.strip(), sim
        if best is None:
            return 'The %s does not mention "%s".' % ("file" if src["type"] == "FILE" else "page", question.strip()), []
        return 'About "%s", %s says: %s' % (question.strip(), src["name"], best[:300]), [{"text": best[:300], "answerSimilarity": round(score, 3)}]

    # ----- feed ------------------------------------------------------------------------------
    def post_item(self, p, viewer):
        goat = self.goat_json(self.goats[p["goatId"]])
        goat["post"] = {"id": p["id"], "createdAt": p["createdAt"], "updatedAt": p["updatedAt"], "messages": p["messages"],
                        "likesCount": len(p["likers"]), "isLiked": viewer is not None and viewer["id"] in p["likers"]}
        return goat


def page_text(kind, q):
    kws = keywords(q) or [q]
    lines = ["%s results for %s." % (kind.capitalize(), q)]
    for i, k in enumerate(kws, 1):
        lines.append("Section %d is about %s. It explains %s in plain words." % (i, k, k))
    lines.append("This page was made by the GoatChat stub server from the query %s." % q)
    return "\n".join(lines)


def search_items(query, category):
    kws = keywords(query) or [query.strip() or "query"]
    items = []
    for i, k in enumerate(kws[:4] + ([query.strip()] if len(kws) < 2 else []), 1):
        url = "%s/pages/%s?%s" % (STUB, category, urlencode({"q": k}))
        item = {"thumbUrl": None, "title": "%s (%s %d)" % (k.capitalize(), category, i), "subtitle": "About %s, from: %s" % (k, query.strip()),
                "footer": "stub %s · result %d" % (category, i), "actionUrl": url,
                "faviconUrl": "%s/img/%06x/16x16.png" % (STUB, digest(category) % 0xFFFFFF), "tags": [category, k]}
        if category == "images":
            item["thumbUrl"] = "%s/img/%06x/64x64.png" % (STUB, digest(k) % 0xFFFFFF)
        if category == "news":
            item["tags"] = [category, k, (datetime.now(timezone.utc) - timedelta(days=i)).strftime("%Y-%m-%d")]
        items.append(item)
    return items


# ----- routes -------------------------------------------------------------------------------------
ROUTES = []


def route(method, path, api):
    def register(fn):
        parts = path.strip("/").split("/")
        ROUTES.append((method, parts, fn, api))
        return fn
    return register


def match(method, path):
    """The route for method and path: the most literal segments win, so bots/explore beats bots/{id}."""
    segs = [unquote(s) for s in path.strip("/").split("/")]
    found, other_method = None, False
    for m, parts, fn, api in ROUTES:
        if len(parts) != len(segs) or not all(p.startswith("{") or p == s for p, s in zip(parts, segs)):
            continue
        if m != method:
            other_method = True
            continue
        literal = sum(1 for p in parts if not p.startswith("{"))
        if found is None or literal > found[0]:
            found = (literal, fn, {p[1:-1]: s for p, s in zip(parts, segs) if p.startswith("{")})
    if found is None:
        if other_method:
            raise ApiError(405, 405, "%s is not served on %s" % (method, path))
        return None, None
    return found[1], found[2]


# --- AuthApi, UserApi, AppLaunchApi ---
@route("POST", "v1/auth", "api.app.example/v1 AuthApi.login")
def login(st, rq):
    body = rq.json()
    external = (body.get("userId") or "").strip()
    if not external:
        raise ApiError(400, 400, "userId is required")
    user = next((u for u in st.users.values() if u["externalId"] == external), None)
    if user is None:
        t = now()
        user = {"id": new_id(), "createdAt": t, "updatedAt": t, "externalId": external, "free25Received": False,
                "sentMessagesCount": 0, "freeMessagesMaxCount": st.config["freeMessagesMaxCount"], "email": None,
                "isVerified": False, "interests": [], "device": None, "osName": body.get("osName"), "osVersion": body.get("osVersion")}
        st.users[user["id"]] = user
    if body.get("userDevice"):
        user["device"] = body["userDevice"]
    token = uuid.uuid4().hex
    st.tokens[token] = user["id"]
    st.current_user = user["id"]
    return {"token": token, "user": st.user_json(user)}


@route("PUT", "v1/user-device", "api.app.example/v1 AuthApi.updateDevice")
def update_device(st, rq):
    user = st.caller(rq.headers)
    body = rq.json()
    if not body.get("deviceId"):
        raise ApiError(400, 400, "deviceId is required")
    user["device"] = body
    user["updatedAt"] = now()
    return body


@route("GET", "v1/me", "api.assistant.example/v1 UserApi.getUser")
def get_me(st, rq):
    return st.user_json(st.caller(rq.headers))


@route("PUT", "v1/me", "api.assistant.example/v1 UserApi.updateUser")
def put_me(st, rq):
    user = st.caller(rq.headers)
    ids = rq.json().get("categoryIds")
    if ids is not None:
        known = {c["id"] for c in st.categories}
        unknown = [i for i in ids if i not in known]
        if unknown:
            raise ApiError(400, 400, "Unknown category %s" % unknown[0])
        user["interests"] = list(dict.fromkeys(ids))
        user["updatedAt"] = now()
    return st.user_json(user)


@route("POST", "v1/auth/email", "api.assistant.example/v1 UserApi.requestEmailVerification")
def request_email(st, rq):
    user = st.caller(rq.headers)
    email = (rq.json().get("email") or "").strip()
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
        raise ApiError(400, 400, "Not an email address: %s" % email)
    t = datetime.now(timezone.utc)
    for link in st.email_links.values():
        if link["userId"] == user["id"] and link["email"] == email and link["expires"] > t:
            raise ApiError(429, 4138, "The activation link sent to %s is still valid" % email)
    token = uuid.uuid4().hex
    st.email_links[token] = {"userId": user["id"], "email": email, "expires": t + timedelta(minutes=st.config["emailLinkMinutes"])}
    link = "%s/auth/email/confirm?token=%s" % (rq.base, token)
    print("stub mail to %s: confirm with %s" % (email, link), file=sys.stderr, flush=True)
    return {"email": email, "sent": True}


@route("GET", "auth/email/confirm", "stub: the link of the activation mail (confirms the user and publishes the user's My AI)")
def confirm_email(st, rq):
    link = st.email_links.pop(rq.query.get("token", ""), None)
    if link is None or link["expires"] < datetime.now(timezone.utc):
        raise ApiError(404, 404, "Unknown or expired link")
    user = st.users[link["userId"]]
    user.update({"email": link["email"], "isVerified": True, "updatedAt": now()})
    for g in st.goats.values():
        if g.get("authorId") == user["id"]:
            g["isPublic"] = True
    return st.user_json(user)


@route("GET", "v1/get-free-messages", "api.assistant.example/v1 UserApi.getFreeMessages")
def free_messages(st, rq):
    user = st.caller(rq.headers)
    if user["free25Received"]:
        raise ApiError(409, 409, "The free messages were already received")
    user["free25Received"] = True
    user["freeMessagesMaxCount"] += st.config["freeMessagesBonus"]
    user["updatedAt"] = now()
    return st.user_json(user)


@route("POST", "v1/apply-promo", "api.assistant.example/v1 UserApi.applyPromoCode")
def apply_promo(st, rq):
    """Another user's code is applied once per user and marks hasUsedAnyPromo; an unknown or own code is refused."""
    user = st.caller(rq.headers)
    code = (rq.json().get("code") or "").strip().upper()
    owner = next((u for u in st.users.values() if st.promo_code(u) == code), None)
    if owner is None or owner is user:
        raise ApiError(404, 404, "Unknown promo code %s" % code)
    if user.get("hasUsedAnyPromo"):
        raise ApiError(409, 409, "A promo code was already applied")
    user["hasUsedAnyPromo"] = True
    user["updatedAt"] = now()
    return st.user_json(user)


@route("GET", "v2/me", "api.assistant.example/v2 AppLaunchApi.getAppLaunchData")
def launch_data(st, rq):
    user = st.caller(rq.headers)
    assistant = st.goats[st.config["assistantId"]]
    return {"user": st.user_json(user), "bot": st.goat_json(assistant), "chat": st.chat_json(st.default_chat(user, assistant))}


# --- GoatApi (+ FeedApi.getFeedPosts, MyAiApi.getFavouriteFeed on the same path) ---
def ranked(st, goats, kind):
    """Goats in the order of an explore section (GoatAggregateSet.Type), computed from the counts."""
    key = {"TOP_RATED": lambda g: g.get("rating", 0), "TRENDING": lambda g: st.goat_counts(g)[1],
           "POPULAR": lambda g: st.goat_counts(g)[0], "NEW_AI": lambda g: g["createdAt"]}[kind]
    return sorted(goats, key=key, reverse=True)


AGGREGATES = ("TOP_RATED", "TRENDING", "POPULAR", "NEW_AI")


@route("GET", "v1/bots", "api.assistant.example/v1 GoatApi.getBotsByFilterAndId|searchBots|getFilteredBots, FeedApi.getFeedPosts, MyAiApi.getFavouriteFeed")
def list_bots(st, rq):
    q, size = rq.query, st.config["pageSize"]
    feed_filter = q.get("feedFilter")
    viewer = st.caller(rq.headers, required=False)
    if feed_filter in ("FEED", "FAVOURITE"):
        posts = sorted(st.posts.values(), key=lambda p: p["createdAt"], reverse=True)
        if feed_filter == "FEED":
            posts = [p for p in posts if p["goatId"] in {g["id"] for g in st.listed_goats()}]
        else:
            if viewer is None:
                raise ApiError(401, 401, "Not signed in")
            posts = [p for p in posts if st.goats[p["goatId"]].get("authorId") == viewer["id"]]
        return [st.post_item(p, viewer) for p in page(posts, q, size)]
    goats = st.listed_goats()
    if "search" in q:
        words = words_of(q["search"])
        def hay(g):
            return " ".join([g.get("name") or "", g.get("nickname") or "", g.get("description") or ""]
                            + [st.tags[t]["title"] for t in g.get("tags", []) if t in st.tags]).lower()
        goats = [g for g in goats if all(w in hay(g) for w in words)]
    if feed_filter in AGGREGATES:
        goats = ranked(st, goats, feed_filter)
    elif feed_filter == "EXPLORE":
        if q.get("botId"):
            tags = set(st.goat(q["botId"], viewer).get("tags", []))
            goats = sorted([g for g in goats if g["id"] != q["botId"] and tags & set(g.get("tags", []))],
                           key=lambda g: -len(tags & set(g.get("tags", []))))
    elif feed_filter is not None:
        goats = [g for g in goats if feed_filter in g.get("tags", [])]
    return [st.goat_json(g) for g in page(goats, q, size)]


@route("GET", "v1/bots/explore", "api.assistant.example/v1 GoatApi.getExploreBots")
def explore(st, rq):
    goats = st.listed_goats()
    keys = {"topRatedBots": "TOP_RATED", "trendingBots": "TRENDING", "popularBots": "POPULAR", "newAIBots": "NEW_AI"}
    return {k: [st.goat_json(g) for g in ranked(st, goats, v)[:10]] for k, v in keys.items()}


@route("GET", "v1/bots/recents", "api.assistant.example/v1 GoatApi.getRecentBots")
def recents(st, rq):
    user = st.caller(rq.headers)
    latest = {}
    for c in st.chats.values():
        if c["userId"] == user["id"] and c["messages"] and c["goatId"] in st.goats:
            latest[c["goatId"]] = max(latest.get(c["goatId"], ""), c["updatedAt"])
    goats = [st.goats[i] for i in sorted(latest, key=lambda i: latest[i], reverse=True)]
    return [{"id": g["id"], "name": g.get("name") or "", "nickname": g.get("nickname") or "", "avatarUrl": g.get("avatarUrl") or "",
             "isPremium": bool(g.get("isPremium"))} for g in page(goats, rq.query, st.config["pageSize"])]


@route("GET", "v1/bots/tags", "api.assistant.example/v1 GoatApi.getBotTags")
def bot_tags(st, rq):
    goats = st.listed_goats()
    sets = [{"id": t["id"], "title": t["title"], "bots": [st.goat_json(g) for g in goats if t["id"] in g.get("tags", [])]} for t in st.tags.values()]
    return page([s for s in sets if s["bots"]], rq.query, st.config["pageSize"])


@route("GET", "v1/dictionary/categories", "api.assistant.example/v1 GoatApi.getCategories")
def categories(st, rq):
    return page(st.categories, rq.query, st.config["pageSize"])


@route("GET", "v1/bots/{id}", "api.assistant.example/v1 GoatApi.getBot")
def get_bot(st, rq, id):
    return st.goat_json(st.goat(id, st.caller(rq.headers, required=False)))


@route("GET", "v1/bots/{id}/chat", "api.assistant.example/v1 GoatApi.getBotChat")
def bot_chat(st, rq, id):
    user = st.caller(rq.headers)
    return st.chat_json(st.default_chat(user, st.goat(id, user)))


@route("POST", "v1/bots/{id}/sessions", "api.assistant.example/v1 GoatApi.createBotSession")
def create_session(st, rq, id):
    user = st.caller(rq.headers)
    _, session = st.new_chat(user, st.goat(id, user))
    return st.session_json(session)


@route("GET", "v1/bots/{goatId}/sessions/{sessionId}", "api.assistant.example/v1 GoatApi.getBotSession")
def get_session(st, rq, goatId, sessionId):
    user = st.caller(rq.headers)
    s = st.sessions.get(sessionId)
    chat = st.chats.get(s["chatId"]) if s and s["type"] == "BOT" else st.chats.get(sessionId)
    if chat is None or chat["userId"] != user["id"] or chat["goatId"] != goatId:
        raise ApiError(404, 404, "No session %s with bot %s" % (sessionId, goatId))
    return st.chat_json(chat)


@route("GET", "v1/public/bots/{nickname}", "api.assistant.example/v1 GoatApi.getPublicBot")
def public_bot(st, rq, nickname):
    nick = nickname.lstrip("@").lower()
    g = next((g for g in st.listed_goats() if (g.get("nickname") or "").lower() == nick), None)
    if g is None:
        raise ApiError(404, 404, "No bot @%s" % nick)
    return {"id": g["id"]}


# --- ChatApi (api.app.example/v1) ---
@route("POST", "v1/chats/{id}/message", "api.app.example/v1 ChatApi.sendMessage")
def send_message(st, rq, id):
    user = st.caller(rq.headers)
    chat = st.own_chat(user, id)
    text = (rq.json().get("message") or "")
    if not text.strip():
        raise ApiError(400, 400, "message is empty")
    st.count_message(user, text)
    chat["messages"].append(st.message("USER", text))
    answer = st.reply(st.goats[chat["goatId"]], text)
    chat["messages"].append(answer)
    st.touch(chat)
    return {"messages": [answer], "totalMessagesSent": user["sentMessagesCount"]}


def retry(st, rq, chatId, messageId, longer):
    user = st.caller(rq.headers)
    chat = st.own_chat(user, chatId)
    index = next((i for i, m in enumerate(chat["messages"]) if m["id"] == messageId), None)
    if index is None or chat["messages"][index]["sender"] != "BOT":
        raise ApiError(404, 404, "No bot message %s in chat %s" % (messageId, chatId))
    question = next((m["text"] for m in reversed(chat["messages"][:index]) if m["sender"] == "USER"), None)
    if question is None:
        raise ApiError(400, 400, "Message %s answers no user message" % messageId)
    chat["retries"] += 1
    answer = st.reply(st.goats[chat["goatId"]], question, chat["retries"], longer)
    del chat["messages"][index:]
    chat["messages"].append(answer)
    st.touch(chat)
    return {"messages": [answer], "totalMessagesSent": user["sentMessagesCount"]}


@route("PUT", "v1/chats/{chatId}/message/{messageId}/retry", "api.app.example/v1 ChatApi.retry")
def retry_plain(st, rq, chatId, messageId):
    return retry(st, rq, chatId, messageId, False)


@route("PUT", "v1/chats/{chatId}/message/{messageId}/retry-longer", "api.app.example/v1 ChatApi.retryLonger")
def retry_longer(st, rq, chatId, messageId):
    return retry(st, rq, chatId, messageId, True)


@route("GET", "v1/chats/{chatId}/message/{messageId}/search/{category}", "api.app.example/v1 ChatApi.searchMessage")
def search_message(st, rq, chatId, messageId, category):
    user = st.caller(rq.headers)
    chat = st.own_chat(user, chatId)
    msg = next((m for m in chat["messages"] if m["id"] == messageId), None)
    if msg is None:
        raise ApiError(404, 404, "No message %s in chat %s" % (messageId, chatId))
    category = category.lower()
    if category not in ("web", "news", "images"):
        raise ApiError(400, 400, "Unknown search category %s" % category)
    query = msg["text"] or ""
    if msg["sender"] == "BOT":
        # a bot message is searched by the question it answers
        index = chat["messages"].index(msg)
        query = next((m["text"] for m in reversed(chat["messages"][:index]) if m["sender"] == "USER"), query)
    return {"id": str(uuid.uuid5(uuid.NAMESPACE_URL, messageId + "/" + category)), "result": search_items(query, category)}


@route("GET", "v1/bots/sessions", "api.app.example/v1 ChatApi.getSessions")
def sessions(st, rq):
    user = st.caller(rq.headers)
    return [st.session_json(s) for s in page(st.visible_sessions(user), rq.query, st.config["pageSize"])]


@route("DELETE", "v1/bots/{id}/clear", "api.app.example/v1 ChatApi.clearBotChat")
def clear_bot(st, rq, id):
    user = st.caller(rq.headers)
    st.goat(id, user)
    gone = [c for c in st.chats.values() if c["userId"] == user["id"] and c["goatId"] == id]
    for c in gone:
        st.drop_chat(c)
    return {"botId": id, "clearedChats": len(gone)}


@route("DELETE", "v1/clear-history", "api.app.example/v1 ChatApi.clearHistory")
def clear_history(st, rq):
    user = st.caller(rq.headers)
    gone = [c for c in st.chats.values() if c["userId"] == user["id"]]
    for c in gone:
        st.drop_chat(c)
    sources = [s for s in st.sources.values() if s["userId"] == user["id"]]
    for s in sources:
        drop_source(st, s)
    return {"clearedChats": len(gone), "clearedSources": len(sources)}


# --- FeedApi (api.assistant.example/v1) ---
@route("POST", "v1/chats/{chatId}/message/{msgId}/post", "api.assistant.example/v1 FeedApi.postMessage")
def post_message(st, rq, chatId, msgId):
    user = st.caller(rq.headers)
    chat = st.own_chat(user, chatId)
    index = next((i for i, m in enumerate(chat["messages"]) if m["id"] == msgId), None)
    if index is None:
        raise ApiError(404, 404, "No message %s in chat %s" % (msgId, chatId))
    existing = next((p for p in st.posts.values() if p["chatId"] == chatId and p["messageId"] == msgId), None)
    if existing is None:
        msg = chat["messages"][index]
        shown = [msg]
        if msg["sender"] == "BOT":
            question = next((m for m in reversed(chat["messages"][:index]) if m["sender"] == "USER"), None)
            shown = ([question] if question else []) + [msg]
        msg["isReposted"] = True
        t = now()
        existing = {"id": new_id(), "createdAt": t, "updatedAt": t, "chatId": chatId, "messageId": msgId, "goatId": chat["goatId"],
                    "userId": user["id"], "messages": [dict(m) for m in shown], "likers": set()}
        st.posts[existing["id"]] = existing
    return st.post_item(existing, user)


@route("DELETE", "v1/chats/{chatId}/message/{msgId}/post", "api.assistant.example/v1 FeedApi.unpostMessage")
def unpost_message(st, rq, chatId, msgId):
    user = st.caller(rq.headers)
    chat = st.own_chat(user, chatId)
    post = next((p for p in st.posts.values() if p["chatId"] == chatId and p["messageId"] == msgId), None)
    if post is None:
        raise ApiError(404, 404, "Message %s is not posted" % msgId)
    del st.posts[post["id"]]
    for m in chat["messages"]:
        if m["id"] == msgId:
            m["isReposted"] = False
    return {"id": post["id"], "deleted": True}


def like(st, rq, id, on):
    user = st.caller(rq.headers)
    post = st.posts.get(id)
    if post is None:
        raise ApiError(404, 404, "No post %s" % id)
    (post["likers"].add if on else post["likers"].discard)(user["id"])
    return {"id": id, "likesCount": len(post["likers"]), "isLiked": on}


@route("POST", "v1/posts/{id}/like", "api.assistant.example/v1 FeedApi.likePost")
def like_post(st, rq, id):
    return like(st, rq, id, True)


@route("DELETE", "v1/posts/{id}/like", "api.assistant.example/v1 FeedApi.unlikePost")
def unlike_post(st, rq, id):
    return like(st, rq, id, False)


# --- MyAiApi (api.assistant.example/v1) ---
@route("GET", "v1/dictionary/characters", "api.assistant.example/v1 MyAiApi.getToneOfVoices")
def characters(st, rq):
    return list(st.characters.values())


@route("POST", "v1/image/generate-cover", "api.assistant.example/v1 MyAiApi.generateCover")
def generate_cover(st, rq):
    st.caller(rq.headers)
    body = rq.json()
    prompt = (body.get("prompt") or "").strip()
    if not prompt:
        raise ApiError(400, 400, "prompt is empty")
    st.check_policy(prompt)
    w, h = {"COVER": (96, 96), "BACKGROUND": (69, 100)}.get(body.get("type"), (0, 0))
    if not w:
        raise ApiError(400, 400, "Unknown image type %s" % body.get("type"))
    urls = []
    for i in range(4):
        fid = new_id()
        st.files[fid] = {"name": fid + ".png", "type": "image/png", "data": png(w, h, "%s|%s|%d" % (prompt, body["type"], i)), "createdAt": now()}
        urls.append("%s/files/%s.png" % (STUB, fid))
    return {"imageUrls": urls}


def own_bot(st, user, bot_id):
    g = st.goats.get(bot_id)
    if g is None:
        raise ApiError(404, 404, "No bot %s" % bot_id)
    if g.get("authorId") != user["id"]:
        raise ApiError(403, 403, "Bot %s is not yours" % bot_id)
    return g


@route("POST", "v1/bots", "api.assistant.example/v1 MyAiApi.createBot")
def create_bot(st, rq):
    user = st.caller(rq.headers)
    body = rq.json()
    t = now()
    g = {"id": new_id(), "createdAt": t, "updatedAt": t, "authorId": user["id"], "isPremium": False, "status": "ACTIVE",
         "type": "DEFAULT", "botFunctionType": "TEXT", "isPublic": False, "tags": [], "baseUsers": 0, "baseMessages": 0}
    st.apply_new_user_goat(g, body, user)
    st.goats[g["id"]] = g
    return st.user_goat_json(g)


@route("PUT", "v1/bots/{botId}", "api.assistant.example/v1 MyAiApi.updateBot")
def update_bot(st, rq, botId):
    user = st.caller(rq.headers)
    g = own_bot(st, user, botId)
    st.apply_new_user_goat(g, rq.json(), user)
    return st.user_goat_json(g)


@route("GET", "v1/bots/{botId}/progress", "api.assistant.example/v1 MyAiApi.getTrainingProgress")
def training_progress(st, rq, botId):
    g = own_bot(st, st.caller(rq.headers), botId)
    docs = g.get("docs") or []
    broken = [d for d in docs if st.source_text(d["sourceUrl"]) is None]
    if broken:
        return {"progress": 100 * (len(docs) - len(broken)) // len(docs), "progressError": "Could not read %s" % (broken[0]["name"] or broken[0]["sourceUrl"])}
    if not docs:
        return {"progress": 100, "progressError": None}
    elapsed = (datetime.now(timezone.utc) - parse_time(g["updatedAt"])).total_seconds()
    total = st.config["trainingSecondsPerDoc"] * len(docs)
    return {"progress": min(100, int(100 * elapsed / total)), "progressError": None}


@route("GET", "v1/bots/{botId}/author", "api.assistant.example/v1 MyAiApi.getAuthorFeed")
def author_feed(st, rq, botId):
    user = st.caller(rq.headers)
    own_bot(st, user, botId)
    chats = sorted([c for c in st.goat_chats(botId) if c["messages"] and c["userId"] != user["id"]], key=lambda c: c["updatedAt"], reverse=True)
    out = []
    for c in page(chats, rq.query, st.config["pageSize"]):
        consumer = st.users[c["userId"]]
        device = consumer.get("device") or {}
        locale = device.get("deviceLocale") or ""
        country = locale.replace("-", "_").split("_")[1].upper() if "_" in locale.replace("-", "_") else None
        out.append({"id": c["id"], "createdAt": c["createdAt"], "updatedAt": c["updatedAt"], "messages": c["messages"][-3:],
                    "lastMessageDate": c["messages"][-1]["createdAt"], "messagesCount": len(c["messages"]),
                    "country": country, "countryCode": country, "city": None, "osName": device.get("osName") or consumer.get("osName")})
    return out


@route("GET", "v1/bots/{botId}/author/{chatId}", "api.assistant.example/v1 MyAiApi.getAuthorChat")
def author_chat(st, rq, botId, chatId):
    own_bot(st, st.caller(rq.headers), botId)
    chat = st.chats.get(chatId)
    if chat is None or chat["goatId"] != botId:
        raise ApiError(404, 404, "No chat %s with bot %s" % (chatId, botId))
    return st.chat_json(chat)


# --- SupportApi (api.app.example/v1) ---
@route("POST", "v1/contact-us", "api.app.example/v1 SupportApi.contactUs")
def contact_us(st, rq):
    user = st.caller(rq.headers)
    body = rq.json()
    if not (body.get("subject") or "").strip() or not (body.get("message") or "").strip():
        raise ApiError(400, 400, "subject and message are required")
    case = {"id": new_id(), "createdAt": now(), "userId": user["id"], "subject": body["subject"], "message": body["message"],
            "attachments": body.get("attachments") or [],
            "number": 1 + sum(1 for c in st.cases if c["userId"] == user["id"])}  # this user's n-th case
    st.cases.append(case)
    return case


@route("GET", "v1/app/whats-new", "api.app.example/v1 SupportApi.getWhatsNew")
def whats_new(st, rq):
    try:
        prev = int(rq.query.get("prevBuildNumber", ""))
    except ValueError:
        raise ApiError(400, 400, "prevBuildNumber must be a number")
    return [w for w in st.whats_new if w["buildNumber"] > prev]


@route("GET", "v1/generate-review", "api.app.example/v1 SupportApi.generateReview")
def generate_review(st, rq):
    user = st.caller(rq.headers)
    used = {}
    for c in st.chats.values():
        if c["userId"] == user["id"] and c["messages"]:
            used[c["goatId"]] = used.get(c["goatId"], 0) + len(c["messages"])
    names = [st.goats[i]["name"] for i in sorted(used, key=lambda i: -used[i])[:2] if i in st.goats]
    text = ("GoatChat is great! I have sent %d messages so far%s." %
            (user["sentMessagesCount"], (", mostly to " + " and ".join(names)) if names else ""))
    return {"review": {"id": str(uuid.uuid5(uuid.NAMESPACE_OID, user["id"] + text)), "text": text}}


# --- UploadApi (api.app.example/v1) and the files it serves ---
@route("POST", "v1/upload-file", "api.app.example/v1 UploadApi.uploadFile")
def upload_file(st, rq):
    st.caller(rq.headers)
    parts = [p for p in parse_multipart(rq.body, rq.headers.get("Content-Type")) if p[1] is not None]
    if not parts:
        raise ApiError(400, 400, "No file part")
    name, filename, ctype, data = parts[0]
    fid = new_id()
    st.files[fid] = {"name": filename or fid, "type": ctype, "data": data, "createdAt": now()}
    return "%s/files/%s/%s" % (STUB, fid, quote(filename or fid))


# --- BrowserApi (api.service.example/v1) and FileChatApi (api.assistant.example/v1) ---
def drop_source(st, src):
    st.sources.pop(src["id"], None)
    st.sessions.pop(src["sessionId"], None)
    st.file_chats.pop(src.get("fileChatId"), None)


@route("POST", "v1/file-sources/source", "api.service.example/v1 BrowserApi.parseWebPage")
def parse_web_page(st, rq):
    user = st.caller(rq.headers)
    body = rq.json()
    url, kind = (body.get("sourceUrl") or "").strip(), body.get("sourceType")
    if not url or kind not in ("URL", "FILE"):
        raise ApiError(400, 400, "sourceUrl and sourceType (URL or FILE) are required")
    same = next((s for s in st.sources.values() if s["userId"] == user["id"] and s["url"] == url), None)
    if same is not None:
        return {"id": same["id"]}
    f = st.file_from_url(url)
    if f is not None and len(f["data"]) > st.config["maxSourceBytes"]:
        raise ApiError(413, 4120, "%s is too large to analyse (%d bytes)" % (f["name"], len(f["data"])))
    text = st.source_text(url)
    if text is None:
        if kind == "FILE":
            raise ApiError(422, 422, "Cannot read %s" % url)
        where = urlsplit(url).netloc + urlsplit(url).path
        text = "The page %s. Its address names %s." % (where, ", ".join(words_of(where)) or where)
    page_query = re.match(re.escape(STUB) + r"/pages/\w+\?(.*)", url)
    if f is not None:
        name = f["name"]
    elif page_query:
        name = parse_qs(page_query.group(1)).get("q", [url])[0]
    else:
        name = unquote(urlsplit(url).netloc + urlsplit(url).path) or url
    t = now()
    # the file chat's id is fixed now (the session names it); the chat itself exists once parsed
    src = {"id": new_id(), "createdAt": t, "url": url, "type": kind, "userId": user["id"], "name": name, "text": text,
           "polls": 0, "fileChatId": new_id()}
    session = {"id": new_id(), "createdAt": t, "updatedAt": t, "type": kind, "botId": None, "chatId": src["fileChatId"],
               "userId": user["id"], "sourceUrl": url, "fileSourceId": src["id"]}
    st.sessions[session["id"]] = session
    src["sessionId"] = session["id"]
    st.sources[src["id"]] = src
    return {"id": src["id"]}


def own_source(st, user, parse_id):
    src = st.sources.get(parse_id)
    if src is None or src["userId"] != user["id"]:
        raise ApiError(404, 404, "No parsed source %s" % parse_id)
    return src


@route("DELETE", "v1/file-sources/source/{parseId}", "api.service.example/v1 BrowserApi.deleteWebPageSource")
def delete_source(st, rq, parseId):
    drop_source(st, own_source(st, st.caller(rq.headers), parseId))
    return {"id": parseId, "deleted": True}


@route("GET", "v1/file-sources/{parseId}/file-chats", "api.service.example/v1 BrowserApi.getFileChats")
def get_file_chats(st, rq, parseId):
    user = st.caller(rq.headers)
    # the file viewer asks by its bookmark's url (the uploaded file's address), the rest by the parse id
    url = to_stub(parseId, rq.base)
    src = next((s for s in st.sources.values() if s["userId"] == user["id"] and s["url"] == url), None) or own_source(st, user, parseId)
    src["polls"] += 1
    progress = min(100, src["polls"] * 100 // st.parse_steps)
    if progress >= 100 and src["fileChatId"] not in st.file_chats:
        st.finish_parse(src)
    fc = st.file_chats.get(src.get("fileChatId"))
    return {"fileChat": st.file_chat_json(fc) if fc else None, "progress": progress}


@route("POST", "v1/cognitive-search/web", "api.service.example/v1 BrowserApi.searchWeb")
def search_web(st, rq):
    query = (rq.json().get("search") or "").strip()
    if not query:
        raise ApiError(400, 400, "search is empty")
    st.check_policy(query)
    return {"id": str(uuid.uuid5(uuid.NAMESPACE_URL, "web/" + query)), "result": search_items(query, "web")}


@route("POST", "v1/file-sources/{parseId}/file-chats/{chatId}/message", "api.assistant.example/v1 FileChatApi.sendFileChatMessage")
def send_file_chat_message(st, rq, parseId, chatId):
    user = st.caller(rq.headers)
    src = own_source(st, user, parseId)
    fc = st.file_chats.get(chatId)
    if fc is None or fc["sourceId"] != parseId:
        raise ApiError(404, 404, "No file chat %s for source %s" % (chatId, parseId))
    text = rq.json().get("message") or ""
    if not text.strip():
        raise ApiError(400, 400, "message is empty")
    st.count_message(user, text)
    fc["messages"].append(st.file_message("USER", text))
    answer, found = st.file_answer(src, text)
    reply = st.file_message("FILE", answer, found)
    fc["messages"].append(reply)
    fc["updatedAt"] = reply["createdAt"]
    st.sessions[src["sessionId"]]["updatedAt"] = reply["createdAt"]
    return {"fileMessages": [reply]}


# ----- HTTP -----------------------------------------------------------------------------------------
def to_stub(value, base):
    if isinstance(value, str):
        return value.replace(base, STUB) if value.startswith(base) else value
    if isinstance(value, list):
        return [to_stub(v, base) for v in value]
    if isinstance(value, dict):
        return {k: to_stub(v, base) for k, v in value.items()}
    return value


class Handler(BaseHTTPRequestHandler):
    store = None
    quiet = False
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write("stub %s\n" % (fmt % args))

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def json(self):
        if not self.body:
            return {}
        try:
            value = json.loads(self.body.decode("utf-8"))
        except ValueError:
            raise ApiError(400, 400, "The body is not JSON")
        if not isinstance(value, dict):
            raise ApiError(400, 400, "The body is not a JSON object")
        return to_stub(value, self.base)

    def send(self, status, ctype, data):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def handle_any(self, method):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            chunks = []
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    break
                chunks.append(self.rfile.read(size))
                self.rfile.readline()
            self.body = b"".join(chunks)
        else:
            length = int(self.headers.get("Content-Length") or 0)
            self.body = self.rfile.read(length) if length else b""
        self.base = "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])
        split = urlsplit(self.path)
        self.query = {k: v[-1] for k, v in parse_qs(split.query, keep_blank_values=True).items()}
        path = split.path
        try:
            if method == "GET" and self.serve_static(path):
                return
            fn, params = match(method, path)
            if fn is None:
                raise ApiError(404, 404, "No endpoint %s %s" % (method, path))
            with self.store.lock:
                data = fn(self.store, self, **params)
            status, body = 200, {"code": 200, "data": data, "message": None}
        except ApiError as e:
            status, body = e.status, {"code": e.code, "data": None, "message": e.message}
        text = json.dumps(body, ensure_ascii=False, default=list).replace(STUB, self.base)
        self.send(status, "application/json; charset=utf-8", text.encode("utf-8"))

    def serve_static(self, path):
        m = re.fullmatch(r"/img/([0-9a-fA-F]{6})/(\d{1,3})x(\d{1,3})\.png", path)
        if m:
            self.send(200, "image/png", solid_png(int(m.group(2)) or 1, int(m.group(3)) or 1, m.group(1)))
            return True
        m = re.fullmatch(r"/files/([0-9a-f-]{36})(?:\.png|/.*)?", path)
        if m:
            with self.store.lock:
                f = self.store.files.get(m.group(1))
            if f is None:
                raise ApiError(404, 404, "No file %s" % m.group(1))
            ctype = f["type"] if f["type"] != "application/octet-stream" else (mimetypes.guess_type(f["name"])[0] or f["type"])
            self.send(200, ctype, f["data"])
            return True
        m = re.fullmatch(r"/pages/(\w+)", path)
        if m:
            q = self.query.get("q", "")
            text = page_text(m.group(1), q)
            html = "<html><head><title>%s</title></head><body>%s</body></html>" % (
                q, "".join("<p>%s</p>" % line for line in text.split("\n")))
            self.send(200, "text/html; charset=utf-8", html.encode("utf-8"))
            return True
        if path == "/":
            lines = [__doc__.strip(), "", "Endpoints (path prefix v1/ or v2/ is the fixed base URL's path):"]
            lines += ["  %-6s /%s   <- %s" % (m_, "/".join(p), api) for m_, p, fn, api in ROUTES]
            lines += ["  GET    /files/<id>[.png|/<name>]   uploaded and generated files",
                      "  GET    /img/<rrggbb>/<w>x<h>.png    plain images used by the seed data",
                      "  GET    /pages/<kind>?q=...           pages the search results link to"]
            self.send(200, "text/plain; charset=utf-8", "\n".join(lines).encode("utf-8"))
            return True
        return False


def main():
    parser = argparse.ArgumentParser(description="GoatChat stub server (stand-in for the app's backend)")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    parser.add_argument("--parse-steps", type=int, default=1,
                        help="polls of GET file-sources/{id}/file-chats until a parsed page or file is ready")
    parser.add_argument("--quiet", action="store_true", help="no request log")
    parser.add_argument("--exit-on-stdin-eof", action="store_true", help="stop when stdin closes (used by the test helper)")
    args = parser.parse_args()
    with open(args.seed, encoding="utf-8") as f:
        Handler.store = Store(json.load(f), args.parse_steps)
    Handler.quiet = args.quiet
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    if args.exit_on_stdin_eof:
        def watch():
            while sys.stdin.buffer.read(4096):
                pass
            server.shutdown()
        threading.Thread(target=watch, daemon=True).start()
    print("GoatChat stub server on http://%s:%d/" % (args.host, server.server_address[1]), file=sys.stderr, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    server.server_close()


if __name__ == "__main__":
    main()
