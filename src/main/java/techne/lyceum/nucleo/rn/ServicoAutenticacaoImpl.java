/*
 * Authenticates logons through AOLLogonMethod, DOLLogonMethod and SECLogonMethod, and works out
 * which transactions a logged user may use. Each autenticar method gets candidate rows from its
 * LogonMethod, checks the password, and then either returns that method's TD for the row or throws
 * LyceumException through aceita. Access is resolved in two steps: a method first collects access
 * patterns, then transacoes expands them into distinct HD_PADTRANS codes of the given system.
 * Every public method runs in a Spring transaction, and all SQL goes through the injected
 * Repositorio.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Gravar_usuario_sessao;
import techne.lyceum.nucleo.td.LogonTD;
import techne.lyceum.security.AOLLogonMethod;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.security.DOLLogonMethod;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.security.LogonMethod;
import techne.lyceum.security.SECLogonMethod;
import techne.lyceum.security.SECLogonTD;
import techne.lyceum.util.Validacoes;
import techne.security.RequestInfo;

/**
 * Logon of the portals through their LogonMethod: the candidate found for the login is accepted
 * when the password matches (the student's senhaTac comes decrypted, the docente's as stored) or is
 * the master password of LY_OPCOES_ONLINE. Transactions and access patterns: HD_PADTRANS of the
 * patterns of LY_PADTELA_ONLINE (portals) or HD_PADUSUARIO (secretaria), for the module's system.
 */
@Service("servicoAutenticacao")
public class ServicoAutenticacaoImpl implements ServicoAutenticacao {

	/**
	 * Message key used for every rejected logon, whether the user is unknown or the password is
	 * wrong, so the caller cannot tell the two cases apart.
	 */
	private static final String INVALIDOS = "aonline.aplicacao.autenticacao.usuario.senha.invalidos";

	private Repositorio repositorio;
	private AOLLogonMethod aolLogonMethod;
	private DOLLogonMethod dolLogonMethod;
	private SECLogonMethod secLogonMethod;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setAolLogonMethod(AOLLogonMethod aolLogonMethod) {
		this.aolLogonMethod = aolLogonMethod;
	}

	@Autowired
	public void setDolLogonMethod(DOLLogonMethod dolLogonMethod) {
		this.dolLogonMethod = dolLogonMethod;
	}

	@Autowired
	public void setSecLogonMethod(SECLogonMethod secLogonMethod) {
		this.secLogonMethod = secLogonMethod;
	}

	@Override
	@Transactional
	public AOLLogonTD autenticar(String codPessoa, String senha) {
		// Only the first candidate is tried; a null or empty list leaves usuario null, and aceita
		// then rejects the logon.
		List<DataMap> usuarios = aolLogonMethod.validarUsuario(codPessoa);
		DataMap usuario = Validacoes.isListaSemRegistros(usuarios) ? null : usuarios.get(0);
		// The stored senhaTac is compared with String.equals, so the match is exact and
		// case-sensitive; when it fails, aceita still lets the master password through.
		return (AOLLogonTD) aceita(usuario, usuario != null && senha != null && senha.equals(usuario.getString("senhaTac")), senha, aolLogonMethod);
	}

	@Override
	@Transactional
	public AOLLogonTD autenticarAOLMobile(String codPessoa, String senha) {
		return (AOLLogonTD) validaAutenticacaoAOLMobile(codPessoa, senha, aolLogonMethod);
	}

	@Override
	@Transactional
	public LogonTD validaAutenticacaoAOLMobile(String aluno, String senha, LogonMethod logonMethod) {
		// The mobile lookup returns a single row instead of a list; null means no such aluno and
		// ends in the rejection inside aceita.
		DataMap usuario = logonMethod.validarUsuarioMobile(aluno);
		boolean confere = usuario != null && senha != null && senha.equals(usuario.getString("senhaTac"));
		return aceita(usuario, confere, senha, logonMethod);
	}

	/** Coordinator candidates come first: the first whose password matches is logged on. */
	@Override
	@Transactional
	public DOLLogonTD autenticarDocente(String docente, String senha) {
		// Every candidate is tried in order, and each stored password is decrypted in the database
		// by validaSenha, which costs one query per candidate.
		List<DataMap> usuarios = dolLogonMethod.validarUsuario(docente);
		for (DataMap usuario : usuarios) {
			if (validaSenha(usuario.getString("senhaTac"), senha)) {
				return (DOLLogonTD) dolLogonMethod.getTD(usuario);
			}
		}
		// No candidate matched, so passing false leaves only the master password, which then logs
		// on as the first candidate; with no candidates at all the logon is rejected.
		return (DOLLogonTD) aceita(usuarios.isEmpty() ? null : usuarios.get(0), false, senha, dolLogonMethod);
	}

	@Override
	@Transactional
	public SECLogonTD autenticarAtendente(String usuario, String senha) {
		// The secretaria check runs before the lookup and receives the password; the TD is then
		// built from the first row validarUsuario returns.
		secLogonMethod.verificaLoginSecretaria(usuario, senha);
		return (SECLogonTD) secLogonMethod.getTD(secLogonMethod.validarUsuario(usuario).get(0));
	}

	private LogonTD aceita(DataMap usuario, boolean senhaConfere, String senha, LogonMethod logonMethod) {
		// Short-circuit evaluation means the master password is looked up only when the user's own
		// password failed. Example: user found, wrong password, senha equal to SENHA_MESTRE gives
		// that user's TD.
		if (usuario == null || !(senhaConfere || isSenhaIgualSenhaMestre(senha))) {
			throw new LyceumException(MensagemLyceum.get(INVALIDOS));
		}
		return logonMethod.getTD(usuario);
	}

	@Override
	@Transactional
	public Boolean isUsuarioAutenticadoComSenhaMestre(String login, String senha, LogonMethod logonMethod) {
		// True only when the login resolves to at least one user and the password equals the
		// master password; the user's own password is never checked here.
		return !Validacoes.isListaSemRegistros(logonMethod.validarUsuario(login)) && isSenhaIgualSenhaMestre(senha);
	}

	/** senhaGravada is the password column as stored (encrypted by dbo.Crypt). */
	@Override
	@Transactional
	public boolean validaSenha(String senhaGravada, String senha) {
		if (Validacoes.ehNullOuVazio(senhaGravada) || Validacoes.ehNullOuVazio(senha)) {
			return false;
		}
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senha", senhaGravada);
		// dbo.Decrypt runs in the database on the stored value, and the plain result is compared
		// with equals, so a null decryption result means no match.
		return senha.equals(repositorio.buscaPrimeiroCampoSql("SELECT dbo.Decrypt(:senha)", pars));
	}

	@Override
	@Transactional
	public boolean isSenhaIgualSenhaMestre(String senha) {
		return confereSenhaOpcoes("SENHA_MESTRE", senha);
	}

	@Override
	@Transactional
	public boolean isSenhaIgualSenhaMestreVisualizacao(String senha) {
		return confereSenhaOpcoes("SENHA_MESTRE_VISUALIZACAO", senha);
	}

	/**
	 * Shared by both master-password checks; coluna is concatenated into the SQL and only ever
	 * receives the constant names passed by its two callers.
	 */
	private boolean confereSenhaOpcoes(String coluna, String senha) {
		if (Validacoes.ehNullOuVazio(senha)) {
			return false;
		}
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senha", senha);
		return repositorio.existeRegistroSql("SELECT 1 FROM LY_OPCOES_ONLINE WHERE " + coluna + " IS NOT NULL AND dbo.Decrypt("
				+ coluna + ") = :senha", pars);
	}

	@Override
	@Transactional
	public List<String> buscarTransacoesDOnlineCOnline(Long codPessoa, String usuario, Boolean isDocente, Boolean isCoordenador) {
		// curso is passed as null, so the coordinator query's CURSO = :curso never holds, and only
		// general rows with CURSO null contribute.
		return transacoes(listarPadAcessPessoa(codPessoa, usuario, isDocente, isCoordenador, null), usuario);
	}

	@Override
	@Transactional
	public DataMap verificaPermissoesDocenteCoordenador(Long codPessoa, String usuario, Boolean isDocente, Boolean isCoordenador, String curso) {
		List<String> padroes = listarPadAcessPessoa(codPessoa, usuario, isDocente, isCoordenador, curso);
		DataMap permissoes = new DataMap();
		permissoes.put("padroesAcesso", padroes);
		permissoes.put("transacoes", transacoes(padroes, usuario));
		return permissoes;
	}

	/**
	 * Patterns of the module's LY_PADTELA_ONLINE rows: PADACES of the rows of the docente's active
	 * units or general ones, PADACES_COORDENADOR of the rows of the course (when given) or general.
	 */
	@Override
	@Transactional
	public List<String> listarPadAcessPessoa(Long codPessoa, String usuario, Boolean pessoaDocente, Boolean pessoaCoordenador, String curso) {
		// Patterns keep first-seen order with no duplicates: docente rows come before coordinator
		// rows, each sorted by ORDEM. With both flags false or null, the list is empty.
		List<String> padroes = new ArrayList<String>();
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("sis", usuario);
		pars.put("docente", codPessoa);
		if (Boolean.TRUE.equals(pessoaDocente)) {
			adiciona(padroes, repositorio.buscarSqlMap("SELECT PADACES AS padaces FROM LY_PADTELA_ONLINE WHERE SIS = :sis AND (UNIDADE_ENS IS NULL"
					+ " OR UNIDADE_ENS IN (SELECT DU.FACULDADE FROM LY_DOCENTE_UNIDADE DU WHERE DU.NUM_FUNC = :docente AND DU.ATIVO = 'S'))"
					+ " ORDER BY ORDEM", pars));
		}
		if (Boolean.TRUE.equals(pessoaCoordenador)) {
			pars.put("curso", curso);
			adiciona(padroes, repositorio.buscarSqlMap("SELECT PADACES_COORDENADOR AS padaces FROM LY_PADTELA_ONLINE WHERE SIS = :sis"
					+ " AND PADACES_COORDENADOR IS NOT NULL AND (CURSO IS NULL OR CURSO = :curso) ORDER BY ORDEM", pars));
		}
		return padroes;
	}

	/** The student's patterns: the rows of its course win over those of its unit, and these over the general ones. */
	@Override
	@Transactional
	public List<String> buscarTransacoesAOnline(Long codPessoa, String usuario, String curso) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("sis", usuario);
		pars.put("aluno", curso);
		List<DataMap> linhas = repositorio.buscarSqlMap("SELECT P.PADACES AS padaces, P.CURSO AS curso, P.UNIDADE_ENS AS unidade"
				+ " FROM LY_ALUNO A JOIN LY_CURSO C ON C.CURSO = A.CURSO JOIN LY_PADTELA_ONLINE P ON P.SIS = :sis AND (P.CURSO = A.CURSO"
				+ " OR (P.CURSO IS NULL AND (P.UNIDADE_ENS = C.FACULDADE OR P.UNIDADE_ENS IS NULL))) WHERE A.ALUNO = :aluno ORDER BY P.ORDEM", pars);
		List<String> padroes = new ArrayList<String>();
		// The course, unit and general rows arrive together, and each row's level is set in Java:
		// 0 when it names a course, 1 for a unit only, 2 for neither. The loop stops at the first
		// level that yields a pattern. Example: with no course row, two unit rows and one general
		// row, level 1 adds the two unit patterns and the general one is ignored.
		for (int nivel = 0; nivel < 3 && padroes.isEmpty(); nivel++) {
			for (DataMap linha : linhas) {
				int nivelLinha = linha.get("curso") != null ? 0 : linha.get("unidade") != null ? 1 : 2;
				if (nivelLinha == nivel && !padroes.contains(linha.getString("padaces"))) {
					padroes.add(linha.getString("padaces"));
				}
			}
		}
		return transacoes(padroes, usuario);
	}

	@Override
	@Transactional
	public List<String> buscarTransacoesSecretariaOnline(String usuario, String login) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("usuario", usuario);
		pars.put("sis", login);
		List<String> transacoes = new ArrayList<String>();
		// UPPER on both sides makes the user match case-insensitive; the TRANS column is aliased
		// padaces so that adiciona can read it.
		adiciona(transacoes, repositorio.buscarSqlMap("SELECT DISTINCT PT.TRANS AS padaces FROM HD_PADTRANS PT JOIN HD_PADUSUARIO PU"
				+ " ON PU.PADACES = PT.PADACES WHERE UPPER(PU.USUARIO) = UPPER(:usuario) AND PT.SIS = :sis ORDER BY PT.TRANS", pars));
		return transacoes;
	}

	private List<String> transacoes(List<String> padroes, String sis) {
		List<String> transacoes = new ArrayList<String>();
		// With no patterns the query is skipped, so an empty list never reaches IN (:padroes).
		if (padroes.isEmpty()) {
			return transacoes;
		}
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("padroes", padroes);
		pars.put("sis", sis);
		adiciona(transacoes, repositorio.buscarSqlMap("SELECT DISTINCT TRANS AS padaces FROM HD_PADTRANS WHERE PADACES IN (:padroes)"
				+ " AND SIS = :sis ORDER BY TRANS", pars));
		return transacoes;
	}

	/**
	 * Appends each row's padaces value unless it is already present, keeping first-seen order;
	 * every query here aliases its column as padaces, so this works for both patterns and
	 * transactions.
	 */
	private static void adiciona(List<String> lista, List<DataMap> linhas) {
		for (DataMap linha : linhas) {
			if (!lista.contains(linha.getString("padaces"))) {
				lista.add(linha.getString("padaces"));
			}
		}
	}

	/** Registers the logged user on the database session (GRAVAR_USUARIO_SESSAO) from the request's station. */
	@Override
	@Transactional
	public void epGravarUsuarioSessao(String usuario, String senha) {
		Gravar_usuario_sessao.Params params = new Gravar_usuario_sessao.Params();
		params.setEstacao(RequestInfo.get().getRemoteAddr());
		params.setUsuario(usuario);
		params.setAudita("S");
		Gravar_usuario_sessao.execute(repositorio, params);
	}
}
