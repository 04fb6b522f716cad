/*
 * Resolves a login identifier typed by a user into the person and student data used to build an
 * AOLLogonTD. validarUsuario and validarUsuarioMobile try, in turn, a student code, a numeric
 * person code, a CPF, an e-mail and a WINUSUARIO value, each later step running only while nothing
 * has been found. Every match other than a student code is turned into a person code and sent back
 * through the person-code lookup, so all paths yield the same keys. The resulting DataMap gets
 * pending questionnaires and a contract flag, and getTD later reads that same map to fill the
 * transfer object and fetch a theme from a stored procedure.
 */
package techne.lyceum.security;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.cronos.PadTela;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.A_define_tema_aluno;
import techne.lyceum.nucleo.rn.ServicoContratoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoPermissoesOnline;
import techne.lyceum.nucleo.rn.servicos.AvaliacaoInstitucionalON;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.td.LogonTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("aolLogonMethod")
public class AOLLogonMethod extends LogonMethod {

	private Repositorio repositorio;
	private PessoaON pessoaOn;
	ServicoPermissoesOnline servicoPermissoesOnline;
	AvaliacaoInstitucionalON avaliacaoInstitucionalOn;
	private ServicoContratoAlunoDAO servicoContratoAlunoDao;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setPessoaOn(PessoaON pessoaOn) {
		this.pessoaOn = pessoaOn;
	}

	@Autowired
	public void setServicoPermissoesOnline(ServicoPermissoesOnline servicoPermissoesOnline) {
		this.servicoPermissoesOnline = servicoPermissoesOnline;
	}

	@Autowired
	public void setAvaliacaoInstitucionalOn(AvaliacaoInstitucionalON avaliacaoInstitucionalOn) {
		this.avaliacaoInstitucionalOn = avaliacaoInstitucionalOn;
	}

	@Autowired
	public void setServicoContratoAlunoDao(ServicoContratoAlunoDAO servicoContratoAlunoDao) {
		this.servicoContratoAlunoDao = servicoContratoAlunoDao;
	}

	/**
	 * Copies the DataMap built by validarUsuario into an AOLLogonTD, so it relies on that method's
	 * keys: codPessoa must be readable as a BigDecimal, and listaQuestionariosPendentes and
	 * exibeContratoLogin are the entries added at the end of validation.
	 */
	@Override
	public LogonTD getTD(DataMap map){
		AOLLogonTD td = new AOLLogonTD();
		td.setCodPessoa(map.getBigDecimal("codPessoa").longValue());
		td.setNomeCompleto(map.getString("nomeCompleto"));
		td.setSenhaTac(map.getString("senhaTac"));
		td.setDescrHabTac(map.getString("descrHabTac"));
		td.setHabTac(map.getString("habTac"));
		td.setNecessidadeEspecial(checaNecessidadeEspecial(map));
		td.setSenhaAlterada(getSenhaAlterada(map));
		td.setCodAluno(map.getString("codAluno"));
		td.setSituacaoAluno(map.getString("situacaoAluno"));
		// padraoDeTela is present only when the web login found a screen standard;
		// validarUsuarioMobile never sets it, so the field stays null there.
		td.setPadraoDeTela(map.get("padraoDeTela") == null ? null : (PadTela) map.get("padraoDeTela"));
		td.setListaQuestionariosPendentes((List<DataMap>) map.get("listaQuestionariosPendentes"));
		// The stored procedure runs on each call; a null or empty theme leaves the object's theme
		// as it was rather than overwriting it with blank text.
		String temaAplicacao = executaEpDefineTemaAluno(td.getCodPessoa());
		if (!Validacoes.ehNullOuVazio(temaAplicacao)) {
			td.setTemaAplicacao(temaAplicacao);
		}
		td.setExibeContratoLogin((boolean) map.getBoolean("exibeContratoLogin"));
		return td;
	}

	/**
	 * Passes the person code as a BigDecimal, or a null parameter for a null code, and reads the
	 * theme back from the same Params object after execute, where the procedure leaves it as an
	 * output value.
	 */
	@Transactional
	private String executaEpDefineTemaAluno(Long codPessoa) {
		A_define_tema_aluno.Params params = new A_define_tema_aluno.Params();
		params.setPessoa(codPessoa == null ? null : new BigDecimal(codPessoa));
		A_define_tema_aluno.execute(repositorio, params);
		return params.getTema();
	}

	/**
	 * Narrows the second query to the typed student code, so a person with several student records
	 * gets the one matching what was typed.
	 */
	private DataMap validarUsuarioPorCodigoAluno(String codUsuario){
		DataMap resultado = null;
		resultado = verificaSeAcessaPorCodigoDeAluno(codUsuario);
		if (resultado != null) {
			// NECESSARIO PARA PODER OBTER OS DADOS DO USUARIO
			resultado = obtemDadosSeAcessaPorCodigoDePessoa(
					resultado.getLong("codPessoa"), resultado.getString("codAluno"));
		}
		return resultado;
	}

	/**
	 * Accepts only a numeric code of at most 10 characters: "12345" is looked up as person 12345,
	 * while "abc" fails parseLong and "12345678901" has 11 characters and is skipped. Both of
	 * those return null and let the caller try other forms, and any exception from the lookups
	 * also ends in null.
	 */
	private DataMap validarUsuarioPorCodigoPessoa(String codUsuario){
		DataMap resultado = null;
		try {
			Long.parseLong(codUsuario);
			if (codUsuario.length() <= 10 ) {
				resultado = obtemDadosSeAcessaPorCodigoDePessoa(new Long(codUsuario), null);
				if (resultado == null) {
					// A person with no student record of their own is looked up as a guardian, and
					// a found row is flagged so later steps treat the login as having no student.
					// If this lookup finds nothing too, the put on null throws and the catch
					// returns null.
					resultado = obtemDadosSeACessaPorCodigoDeResposanvelDeAlgumAluno(new Long(codUsuario));
					resultado.put("isPessoaResponsavelSemSerAluno", true);
				}
			}
		} catch (Exception e) {
			// codigo nao numerico ou pessoa nao encontrada: retorna null
			resultado = null;
		}
		return resultado;
	}

	/**
	 * Throws LyceumException with the invalid user-or-password message when no lookup matches;
	 * otherwise returns a list holding the single enriched map.
	 */
	@Override
	public List<DataMap> validarUsuario(String codUsuario) {
		DataMap resultado = validarUsuarioPorCodigoAluno(codUsuario);
		if (resultado == null) {
			resultado = validarUsuarioPorCodigoPessoa(codUsuario);
		}
		// A CPF, e-mail or WINUSUARIO match only supplies a person code, which is run through the
		// person-code lookup so the map carries the same keys as a direct code login.
		if (resultado == null && Validacoes.validaCPF(codUsuario)) {
			Long codPessoaCpf = obterCodPessoaPorCpf(codUsuario);
			String codPessoa = codPessoaCpf == null ? null : codPessoaCpf.toString();
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null && Validacoes.validaEmail(codUsuario)) {
			String codPessoa = obterCodPessoaPorEmail(codUsuario);
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null) {
			String codPessoa = obterCodPessoaPorWinusuario(codUsuario);
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
		}
		// When the online permissions service returns a screen standard, its string is converted
		// to PadTela and stored for getTD. An absent or false possuiAlunoHabilitado counts as
		// false and rejects the login with an exception.
		DataMap padroes = servicoPermissoesOnline.obterPadraoDeTelaDoUsuarioQueEstaLogandoNoAlunoOnLine(resultado);
		if (padroes != null && !padroes.isEmpty()) {
			PadTela padraoDeTela = (PadTela) PadTela.Converter.FROM_STRING.convert(padroes.get("padraoDeTela") != null ? padroes.getString("padraoDeTela") : null);
			Boolean possuiAlunoHabilitado = padroes.get("possuiAlunoHabilitado") != null ? padroes.getBoolean("possuiAlunoHabilitado") : false;
			if (!possuiAlunoHabilitado) throw new LyceumException(Mensagem.get(""));
			resultado.put("padraoDeTela", padraoDeTela);
		}
		// A guardian without a student (flagged at lookup) is handled with a null codAluno. That user gets an empty
		// questionnaire list and no contract prompt.
		String codAlunoLogado = Boolean.TRUE.equals(resultado.get("isPessoaResponsavelSemSerAluno")) ? null : resultado.getString("codAluno");
		List<DataMap> listaQuestPendentes = listarQuestionariosPendentesDoAluno(codAlunoLogado);
		resultado.put("listaQuestionariosPendentes", listaQuestPendentes);
		boolean exibeContratoLogin = verificaSeExibeContratoLogin(codAlunoLogado);
		resultado.put("exibeContratoLogin", exibeContratoLogin);
		List<DataMap> usuarios = new ArrayList<DataMap>();
		usuarios.add(resultado);
		return usuarios;
	}

	/**
	 * Uses the same identifier chain and error as validarUsuario, but skips the screen-standard
	 * step and its enabled-student rejection, and returns the map itself rather than a list.
	 */
	@Override
	public DataMap validarUsuarioMobile(String codUsuario) {
		DataMap resultado = validarUsuarioPorCodigoAluno(codUsuario);
		if (resultado == null) {
			resultado = validarUsuarioPorCodigoPessoa(codUsuario);
		}
		if (resultado == null && Validacoes.validaCPF(codUsuario)) {
			Long codPessoaCpf = obterCodPessoaPorCpf(codUsuario);
			String codPessoa = codPessoaCpf == null ? null : codPessoaCpf.toString();
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null && Validacoes.validaEmail(codUsuario)) {
			String codPessoa = obterCodPessoaPorEmail(codUsuario);
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null) {
			String codPessoa = obterCodPessoaPorWinusuario(codUsuario);
			if (codPessoa != null) {
				resultado = validarUsuarioPorCodigoPessoa(codPessoa);
			}
		}
		if (resultado == null) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
		}
		String codAlunoLogado = Boolean.TRUE.equals(resultado.get("isPessoaResponsavelSemSerAluno")) ? null : resultado.getString("codAluno");
		List<DataMap> listaQuestPendentes = listarQuestionariosPendentesDoAluno(codAlunoLogado);
		resultado.put("listaQuestionariosPendentes", listaQuestPendentes);
		boolean exibeContratoLogin = verificaSeExibeContratoLogin(codAlunoLogado);
		resultado.put("exibeContratoLogin", exibeContratoLogin);
		return resultado;
	}

	/**
	 * Guardians without a student get a new empty list, so the questionnaire service is only
	 * called with a non-null student code.
	 */
	private List<DataMap> listarQuestionariosPendentesDoAluno(String codAlunoLogado) {
		if (isResponsavelLogadoQueNaoPossuiAluno(codAlunoLogado)) {
			return new ArrayList<DataMap>();
		} else {
			return avaliacaoInstitucionalOn.listarQuestionariosPendentesDoAluno(codAlunoLogado);
		}
	}

	/**
	 * Likewise returns false without calling the contract service when no student code is set.
	 */
	private boolean verificaSeExibeContratoLogin(String codAlunoLogado) {
		if (isResponsavelLogadoQueNaoPossuiAluno(codAlunoLogado)) {
			return false;
		} else {
			return servicoContratoAlunoDao.exibeContratoLogin(codAlunoLogado);
		}
	}

	/**
	 * A null student code is the only marker checked; an empty string counts as a student.
	 */
	private Boolean isResponsavelLogadoQueNaoPossuiAluno(String codAlunoLogado){
		if (codAlunoLogado == null) {
			return true;
		}
		return false;
	}

	/**
	 * Matches the typed text against the student code column and returns only the student and
	 * person codes.
	 */
	public DataMap verificaSeAcessaPorCodigoDeAluno(String usuario) {
		StringBuilder consulta = new StringBuilder(
				" SELECT        a.aluno as codAluno, p.pessoa as codPessoa ");
		consulta.append(" FROM          LY_Aluno a join LY_PESSOA p on a.PESSOA = p.PESSOA ");
		consulta.append(" WHERE        aluno = :usuario");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("usuario", usuario);

		return (DataMap)repositorio.buscaResultadoUnicoSql(consulta.toString(),pars);
	}

	/**
	 * Loads login data for a person's student record, preferring the social name over the full
	 * name for nomeCompleto. The inner joins need a student row with a matching course, so a
	 * person without one gets no row; the TAC reason is a left join, so a missing reason leaves
	 * habTac and descrHabTac null.
	 */
	public DataMap obtemDadosSeAcessaPorCodigoDePessoa(Long codPessoa, String codAluno) {
		StringBuilder consulta = new StringBuilder(
				" SELECT a.aluno as codAluno, mot.HAB_TAC as habTac, mot.DESCRICAO as descrHabTac, "
				+ "        ISNULL(p.NOME_SOCIAL, p.NOME_COMPL) as nomeCompleto, p.PESSOA as codPessoa, "
				+ "        a.SIT_ALUNO as situacaoAluno, p.NECESSIDADE_ESPECIAL as necessidadeEspecial, "
				+ "        p.SENHA_ALTERADA as senhaAlterada, "
				+ "        a.CURSO as curso, c.FACULDADE as unidadeDeEnsino "
				+ " FROM         LY_ALUNO a join LY_PESSOA p on a.PESSOA = p.PESSOA "
				+ "        left join LY_MOTIVO_TAC mot on p.HAB_TAC = mot.HAB_TAC "
				+ "        join LY_CURSO c on a.CURSO = c.CURSO "
				+ " WHERE  "
				+ "         p.PESSOA = :codPessoa ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		// A null or empty codAluno leaves every student record of the person eligible.
		if(!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND a.aluno = :codAluno ");
			pars.put("codAluno", codAluno);
		}
		consulta.append(" ORDER BY A.SIT_ALUNO, P.NOME_COMPL ");

		DataMap dadosUsuario = (DataMap)repositorio.buscaResultadoUnicoSql(consulta.toString(),pars);
		if(dadosUsuario != null){
			// The TAC password is fetched separately through PessoaON, and only for a found row.
			dadosUsuario.put("senhaTac", this.pessoaOn.getSenhaPessoa(codPessoa));
		}
		return dadosUsuario;
	}

	/**
	 * Finds a person linked as PESSOA_PAPEL to some student through a relationship marked ON_LINE
	 * = 'S'. Code, name, password flag and TAC data come from that linked person, while codAluno,
	 * situacaoAluno and necessidadeEspecial come from the student; DISTINCT merges duplicate
	 * joined rows.
	 */
	public DataMap obtemDadosSeACessaPorCodigoDeResposanvelDeAlgumAluno(Long usuario) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT "

				+ "	 a.ALUNO as codAluno, mot.HAB_TAC as habTac, "
				+ "	 mot.DESCRICAO as descrHabTac, pessoaPapel.NOME_COMPL as nomeCompleto, "
				+ "	 pessoaPapel.PESSOA as codPessoa, a.SIT_ALUNO as situacaoAluno, "
				+ "	 p.NECESSIDADE_ESPECIAL as necessidadeEspecial, "
				+ "	 pessoaPapel.SENHA_ALTERADA as senhaAlterada "

				+ "FROM Ly_Aluno a join Ly_pessoa p on a.PESSOA = p.PESSOA "
				+ " join LY_RELACIONAMENTO_PESSOA rp on rp.PESSOA = p.PESSOA and rp.ON_LINE = 'S' "
				+ " join LY_PESSOA pessoaPapel on rp.PESSOA_PAPEL = pessoaPapel.PESSOA "
				+ " left join LY_MOTIVO_TAC mot on pessoaPapel.HAB_TAC = mot.HAB_TAC "

				+ "WHERE pessoaPapel.PESSOA = :codPessoa ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", usuario);

		DataMap resultado = (DataMap)repositorio.buscaResultadoUnicoSql(consulta.toString(),pars);
		if (resultado != null) {
			resultado.put("senhaTac", this.pessoaOn.getSenhaPessoa(usuario));
		}
		return resultado;
	}

	/**
	 * Uses a JPQL query on the Pessoa entity, unlike the SQL lookups here, and takes the first
	 * match when several persons share the CPF; an empty result gives null.
	 */
	@SuppressWarnings("unchecked")
	private Long obterCodPessoaPorCpf(String cpf) {
		StringBuilder consulta = new StringBuilder("SELECT p.codPessoa as codPessoa FROM Pessoa p WHERE p.cpf = :cpf");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cpf", cpf);
		List<DataMap> resultado = (List<DataMap>) repositorio.buscarJPQLMap(consulta.toString(),pars);
		if (!resultado.isEmpty()) {
			return (Long) resultado.get(0).get("codPessoa");
		}
		return null;
	}

	/**
	 * Compares case-insensitively against both the external and the internal e-mail, so a
	 * difference in letter case still matches; the first match's code is returned as text for the
	 * person-code lookup.
	 */
	@SuppressWarnings("unchecked")
	private String obterCodPessoaPorEmail(String email) {
		StringBuilder consulta = new StringBuilder("SELECT p.codPessoa as codPessoa FROM Pessoa p " +
				"WHERE upper(p.emailExterno) = upper(:email) OR upper(p.emailInterno) = upper(:email) ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("email", email);
		List<DataMap> resultado = (List<DataMap>) repositorio.buscarJPQLMap(consulta.toString(),pars);
		if (!resultado.isEmpty()) {
			return resultado.get(0).get("codPessoa").toString();
		}
		return null;
	}
	
	/**
	 * Matches the identifier exactly against the WINUSUARIO column and returns the person code as
	 * text, or null when the row is absent or empty.
	 */
	private String obterCodPessoaPorWinusuario(String winusuario) {
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA WHERE WINUSUARIO = :winusuario";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("winusuario", winusuario);
		DataMap resultado = (DataMap)repositorio.buscaResultadoUnicoSql(consulta, pars);
		if (resultado != null && !resultado.isEmpty()) {
			return resultado.getString("pessoa");
		}
		return null;
	}

	/**
	 * True only when the stored value is "visual" in any letter case, such as "VISUAL"; null or
	 * any other value gives false.
	 */
	private boolean checaNecessidadeEspecial(DataMap map) {
		String necessidadeEspecial = (String) map.get("necessidadeEspecial");
		if(necessidadeEspecial != null && necessidadeEspecial.toLowerCase().equals("visual")){
			return true;
		}
		return false;
	}

	/**
	 * A null flag counts as true, so a person with no recorded value is treated as having already
	 * changed the password; otherwise Formatador.charToBoolean decides.
	 */
	private boolean getSenhaAlterada(DataMap map) {
		Character senhaAlterada = map.getCharacter("senhaAlterada");
		if(senhaAlterada != null){
			return Formatador.charToBoolean(senhaAlterada);
		}
		return true;
	}

}
