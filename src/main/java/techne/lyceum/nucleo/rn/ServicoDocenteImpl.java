/*
 * Keeps teacher records and the data around them: it creates, updates and removes LY_DOCENTE rows,
 * and answers many listing and lookup queries. All three writes run inside Spring transactions and
 * go through validaDocente, which picks its checks by TipoValidacao and stops the operation with a
 * LyceumException. Insertion either draws a new NUM_FUNC from servicoNumeracao or takes the
 * caller's value and moves the stored counter up to it. Removal is refused while other records
 * still reference the teacher; after that, leftover unit, log and evaluation rows are deleted
 * before the entity. The remaining methods handle coordinator-scoped listings, unit assignments in
 * LY_DOCENTE_UNIDADE, Windows-user authentication and a password reset that stores a code in
 * LY_RESET_SENHA and queues an e-mail.
 */
package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.rn.ServicoPais;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.HabilitacaoDisciplina;
import techne.lyceum.nucleo.modelo.HabilitacaoDisciplinaId;
import techne.lyceum.data.storedprocedures.S_valida_pessoa_docente;
import techne.hades.nucleo.modelo.Numeracao;
import techne.hades.nucleo.modelo.NumeracaoId;
import techne.lyceum.nucleo.modelo.FotoDocente;
import techne.lyceum.nucleo.modelo.Opcoes;
import java.sql.Timestamp;
import java.util.Calendar;
import techne.hades.nucleo.modelo.Banco;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.nucleo.ep.td.ValidaDadosObrigatoriosDocenteTD;
import techne.lyceum.nucleo.modelo.CategoriaDocente;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.MotivoTac;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.EP;
import techne.lyceum.data.storedprocedures.A_apri_ly_docente;
import techne.lyceum.data.storedprocedures.S_valida_obrig_dadosdoc;
import techne.lyceum.nucleo.modelo.Avaliado;
import techne.lyceum.nucleo.modelo.AvaliadoId;
import techne.lyceum.data.storedprocedures.A_apoi_ly_docente;
import techne.lyceum.data.storedprocedures.A_apru_ly_docente;
import java.util.ArrayList;
import techne.lyceum.data.storedprocedures.A_apou_ly_docente;
import java.util.Date;
import java.util.GregorianCalendar;
import org.apache.commons.codec.binary.Base64;
import techne.lyceum.configuracoes.ConfiguracaoDOnline;
import techne.lyceum.nucleo.modelo.DocenteUnidade;
import techne.lyceum.nucleo.modelo.DocenteUnidadeId;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.UUIDUtil;

/**
 * Spring bean "servicoDocente": registers, updates, removes and queries teachers in LY_DOCENTE.
 * The write methods share one order: map to entity, validate, build the DocenteTD, run the pre
 * hook, persist, then run the post hook.
 *
 * Registered under the bean name servicoDocente; anything that looks the service up by name
 * depends on this string.
 *
 * Spring registers this service under the bean name "servicoDocente"; every query and stored
 * procedure below goes through the repositorio field.
 *
 * A Spring service registered under the bean name "servicoDocente", which is the name to use when
 * looking it up or injecting it by name.
 *
 * Other components that look this bean up by name depend on this exact string, so renaming it
 * breaks those lookups even though the class still compiles.
 *
 * Spring service registered as "servicoDocente"; each method builds native SQL with named
 * parameters and returns rows as DataMap through repositorio.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente 
{
	
	// TIPO DE GERAÇÃO DO NUMÉRO DE FUNCIONARIO
	private static final String TIPO_GERACAO_NUM_FUNC = "NUM_FUNC";
	// BASE DE GERAÇÃO DO NUMÉRO DE FUNCIONARIO
	private static final String BASE_GERACAO_NUM_FUNC = "0";
	/**
	 * Upper limit on the number of characters in a caller-supplied numFunc. validaDocente compares
	 * it with numFunc.toString().length(), so 12345678901234 (14 digits) passes and
	 * 123456789012345 (15 digits) is rejected with the "muito grande" message.
	 */
	private static final Byte MAX_T_NUMERO_GRANDE = 14;
	
	/**
	 * Tipo de pessoa code for a legal entity. validaCamposDocente compares getTipoPessoa() with
	 * the same "PJ" text, ignoring case, to decide whether razão social and CNPJ become required.
	 */
	private static final String TIPO_PESSOA_PESSOA_JURIDICA = "PJ";
	

	/**
	 * Set once by setRepositorio. Entity lookups, inserts, merges, detaches, removals, native and
	 * JPQL queries, and each stored-procedure execute call in this class use this single instance.
	 */
	private Repositorio repositorio;
	/**
	 * Source of the Opcoes record that validaDocente reads first. Its getUsaErgon() flag decides
	 * whether inserts and removals are refused and whether updates must leave the protected fields
	 * unchanged.
	 */
	private ServicoOpcoes servicoOpcoes;
	/**
	 * Supplies the next NUM_FUNC value when a teacher is inserted without one.
	 */
	private ServicoNumeracao servicoNumeracao;
	/**
	 * Consulted only for country names other than BRASIL, in both the residential and the
	 * commercial address checks.
	 */
	private ServicoPais servicoPais;
	/**
	 * Validates municipality codes whose country is not BRASIL; Brazilian codes are checked
	 * directly against HD_MUNICIPIO instead.
	 */
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	/**
	 * Used by listarDocentesDoCoordenador to get a coordinator's courses and to choose which
	 * teacher query each course receives.
	 */
	private ServicoDisciplina servicoDisciplina;
	/**
	 * Compares the stored SENHA_DOL with the typed password in autenticarDocentePorWinUsuario.
	 */
	private ServicoAutenticacao servicoAutenticacao;
	
	/**
	 * Field-injected, unlike the setter-injected collaborators above. It inserts or replaces
	 * LY_RESET_SENHA rows for resetSenhaDocente and marks a code as used in
	 * cadastrarNovaSenhaDocente.
	 */
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;
	
	/**
	 * Receives the finished e-mail batch from resetSenhaDocente; this class only queues the
	 * message and does not send it.
	 */
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	
	/**
	 * Stores the new password chosen through a reset code in cadastrarNovaSenhaDocente.
	 */
	@Autowired
	private ServicoPessoa servicoPessoa;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) 
	{
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) 
	{
		this.servicoOpcoes = servicoOpcoes;
	}
	
	@Autowired
	public void setServicoNumeracao(ServicoNumeracao servicoNumeracao) 
	{
		this.servicoNumeracao = servicoNumeracao;
	}

	@Autowired
	public void setServicoPais(ServicoPais servicoPais) 
	{
		this.servicoPais = servicoPais;
	}
	
	@Autowired
	public void setServicoMunicipioEstrangeiro(ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro) 
	{
		this.servicoMunicipioEstrangeiro = servicoMunicipioEstrangeiro;
	}

	@Autowired
	public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) 
	{
		this.servicoDisciplina = servicoDisciplina;
	}	
	
	@Autowired
	public void setServicoAutenticacao(ServicoAutenticacao servicoAutenticacao) 
	{
		this.servicoAutenticacao = servicoAutenticacao;
	}
	
	/**
	 * Creates a teacher from a map whose keys are entity property paths (for example
	 * "pessoa.codPessoa" or "depto.id.faculdade"). Returns the NUM_FUNC of the inserted entity,
	 * which validaDocente may have generated when the map had none.
	 */
	@Override
	@Transactional
	public Long cadastrarDocente(DataMap docenteMap) 
	{
		// A null map is rejected before any conversion or option lookup takes place.
		if(docenteMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.cadastro.dados.nao.informados"));
		}

		Docente d = new Docente();
		
		// The converter's return value replaces d, so the instance it hands back is the one that
		// gets validated and inserted.
		d = ConversorMapEntidade.mapParaEntidade(docenteMap, d);
		
		// VALIDANDO Docente
		validaDocente(d, docenteMap, TipoValidacao.insercao);	

		// Built only after validation, so num_func already holds any number validaDocente
		// generated. Faculdade, depto, categoria, hab_tac, pessoa and outra_faculdade come
		// straight from the map keys, not from the resolved entities.
		DocenteTD docenteTD = mapearDocenteMapParaDocenteTD(d, docenteMap);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPreCadastroDocente(docenteTD);
		
		// The hooks receive the DocenteTD, not the entity. Values they rewrite on the TD are
		// therefore not copied back to d, and the row is inserted exactly as it was validated.
		Docente novoDocente = (Docente) repositorio.inserir(d);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPosCadastroDocente(docenteTD);
		
		// The number is read from the object that inserir returns, not from the local d.
		return novoDocente.getNumFunc();
	}

	/**
	 * Updates an existing teacher. It loads the row by numFunc, lays the map over a detached copy,
	 * validates it, then merges and flushes; the hooks run before and after the write.
	 */
	@Override
	@Transactional
	public void alterarDocente(DataMap docenteMap)
	{
		if(docenteMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.alteracao.dados.nao.informados"));
		}

		// numFunc is the only key used to find the row. If it is missing, the error is tagged with
		// the field name "numFunc" so the caller can mark that field.
		Long numFunc = docenteMap.getLong("numFunc");
		if(numFunc == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "numFunc");
		}
		
		Docente d = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		if(d == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.docente.nao.existe", numFunc));			
		}
		
		// DESACOPLANDO A ENTIDADE...
		repositorio.detatch(d);
		
		// The map is applied after the detach, so its values reach the database only through the
		// merge below, which runs once validation and the pre hook have passed.
		ConversorMapEntidade.mapParaEntidade(docenteMap, d);

		// With the UsaErgon option on, this also compares the protected fields with a freshly
		// loaded copy of the row.
		validaDocente(d, docenteMap, TipoValidacao.atualizacao);

		DocenteTD docenteTD = mapearDocenteMapParaDocenteTD(d, docenteMap);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPreAlteracaoDocente(docenteTD);
		
		// merge copies the detached state back into the persistence context. flush issues the
		// UPDATE right away, so database errors appear before epPosAlteracaoDocente runs and the
		// post hook sees the updated row.
		repositorio.merge(d);
		repositorio.flush();
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPosAlteracaoDocente(docenteTD);
	}

	/**
	 * Deletes a teacher once validaDocente confirms that no blocking record references it. The
	 * remaining dependent rows are cleared first, all in one transaction.
	 */
	@Override
	@Transactional
	public void removerDocente(Long numFunc)
	{
		if(numFunc == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Docente"), "numFunc");
		}
		
		// This one-entry map exists only so validaDocente can put the number into its "não existe"
		// message.
		DataMap docenteMap = new DataMap();
		docenteMap.put("numFunc", numFunc);
		
		// The result is not checked here; validaDocente's remocao branch reports a missing
		// teacher.
		Docente d = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		
		validaDocente(d, docenteMap, TipoValidacao.remocao);
		
		// Dependent rows go first and the entity is removed last. A failure in any step throws an
		// unchecked exception, which rolls back the whole removal.
		removeDependenciasDocente(numFunc);
		
		repositorio.remover(d);
	}
	
	/**
	 * Searches teachers with any mix of optional filters: a null scalar argument switches its
	 * condition off, non-empty lists add IN clauses, and paginacao, when given, limits the rows to
	 * one page.
	 */
	@Override
	@Transactional
	public List<DataMap> listarDocentes(Long numFunc, String nomeCompleto, String codFaculdade, List<String> listaDisciplinasHabilitadas, String nomeDisciplinaHabilitada, String codFaculdadeUnidadeDocente, String codDeptoUnidadeDocente, Boolean unidadeDocenteAtiva, String cpfPessoa, String nomeMunicipioDocente, String ufMunicipioDocente, String codTurmaDisciplinaLike, String codPessoa, String miniCurriculo, String turmaDisciplinaAuxiliar, Short grauMinimo, List<String> pessoas, PaginacaoTD paginacao)
	{
		String consulta = "";

		// Each scalar filter follows the pattern ((:p is not null) and cond) or (:p is null), so
		// one fixed SQL text serves any combination of filters. The one-to-many LEFT JOINs repeat
		// teacher rows and DISTINCT folds them back, though rows still differ when a person has
		// more than one LY_MINI_CURRICULO description. grauMinimo keeps titles with tit.NR_GRAU at
		// or above the given value; with 2, grades 2, 3 and up match.
		consulta = ""
				+ "SELECT DISTINCT d.NUM_FUNC as num_func, d.NOME_COMPL as nome_compl, d.NOME_ABREV as nome_abrev, "
				+ "d.DT_NASC as dt_nasc, d.SEXO as sexo, d.EST_CIVIL as est_civil, d.E_MAIL as e_mail, "
				+ "d.MAILBOX as mailbox, d.PRIMEIRO_NOME as primeiro_nome, d.NOME_MEIO as nome_meio, "
				+ "d.SOBRENOME as sobrenome, d.ENDERECO as endereco, d.END_NUM as end_num, d.END_COMPL as end_compl, "
				+ "d.BAIRRO as bairro, d.MUNICIPIO as municipio, d.CEP as cep, d.FONE as fone, d.CELULAR as celular, "
				+ "d.FAX_RES as fax_res, d.OBS_TEL_RES as obs_tel_res, d.PAIS_RES as pais_res, d.CPF as cpf, "
				+ "d.RG_TIPO as rg_tipo, d.RG_NUM as rg_num, d.RG_DTEXP as rg_dataexp, d.RG_UF as rg_uf, "
				+ "d.RG_EMISSOR as rg_emissor, d.ENDCOM as endcom, d.ENDCOM_NUM as endcom_num, "
				+ "d.ENDCOM_COMPL as endcom_compl, d.ENDCOM_BAIRRO as endcom_bairro, d.ENDCOM_PAIS as endcom_pais, "
				+ "d.ENDCOM_MUNICIPIO as endcom_municipio, d.ENDCOM_CEP as endcom_cep, d.FONE_COM as fone_com, "
				+ "d.FAX_COM as fax_com, d.E_MAIL_COM as e_mail_com, d.OBS_TEL_COM as obs_tel_com, "
				+ "d.PERC_DEDIC_MENS as perc_dedic_mens, d.TITULACAO as titulacao, d.DT_ULT_TITULO as dt_ult_titulo, "
				+ "d.OBS as obs, d.ATUACAO_PROFIS as atuacao_profis, d.CPROF_NUM as cprof_num, d.CPROF_SERIE as cprof_serie, "
				+ "d.CPROF_DATAEXP as cprof_dataexp, d.CPROF_UF as cprof_uf, d.BANCO as banco, d.AGENCIA as agencia, "
				+ "d.CONTA_BANCO as conta_banco, d.TIPO_PESSOA as tipo_pessoa, d.RAZAO_SOCIAL as razao_social, "
				+ "d.DT_HABILIT_DOL as dt_habilit_dol, d.CATEGORIA as categoria, d.RE as re, d.DT_ADMISSAO as dt_admissao, "
				+ "d.DT_DEMISSAO as dt_demissao, d.FECHAR_TURMA_INTERNET as fechar_turma_internet, "
				+ "d.URL_PARTICULAR as url_particular, d.URL_PROFISSIONAL as url_profissional, d.PISPASEP as pispasep, "
				+ "d.PESSOA as pessoa, d.CONTRATO_TRABALHO as contrato_trabalho, d.REGIME_TRABALHO as regime_trabalho, "
				+ "d.OUTRA_FACULDADE as outra_faculdade, d.COD_LATTES as cod_lattes, d.WINUSUARIO as winusuario, "
				+ "d.ATIVO as ativo, m.CURRICULO_DESC as curriculo_desc "
				
				+ "FROM LY_DOCENTE d "
				
				+ "LEFT JOIN LY_PESSOA p ON p.PESSOA = d.PESSOA "
				
				+ "LEFT JOIN LY_MINI_CURRICULO m ON m.PESSOA = d.PESSOA "
				
				+ "LEFT JOIN LY_HABILIT_DISCIPLINA h ON h.NUM_FUNC = d.NUM_FUNC "
				
				+ "LEFT JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC "
				
				+ "LEFT JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = h.DISCIPLINA "
				
				+ "LEFT JOIN HD_MUNICIPIO mun ON mun.MUNICIPIO = d.MUNICIPIO "
				
				+ "LEFT JOIN LY_CURRICULO_PESSOA curr ON curr.PESSOA = d.PESSOA "
				
				+ "LEFT JOIN LY_TITULACAO tit ON tit.TITULACAO = curr.TITULACAO "
				
				+ "LEFT JOIN LY_AUXILIAR aux ON aux.PESSOA = d.PESSOA "
				
				+ "LEFT JOIN LY_AUXTURMA auxt ON auxt.AUXILIAR = aux.AUXILIAR "

				+ "WHERE "
				+ "(((:numFunc is not null) and (d.NUM_FUNC = :numFunc)) or (:numFunc is null)) AND "
				+ "(((:nomeCompleto is not null) and (d.NOME_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) AND "
				+ "(((:codFaculdade is not null) and (d.FACULDADE like :codFaculdade)) or (:codFaculdade is null)) AND "
				+ "(((:nomeDisciplinaHabilitada is not null) and (disc.NOME like :nomeDisciplinaHabilitada)) or (:nomeDisciplinaHabilitada is null)) AND "  
				+ "(((:codFaculdadeUnidadeDocente is not null) and (du.FACULDADE like :codFaculdadeUnidadeDocente)) or (:codFaculdadeUnidadeDocente is null)) AND "  
				+ "(((:codDeptoUnidadeDocente is not null) and (du.DEPTO like :codDeptoUnidadeDocente)) or (:codDeptoUnidadeDocente is null)) AND "  
				+ "(((:unidadeDocenteAtiva is not null) and (du.ATIVO = :unidadeDocenteAtiva)) or (:unidadeDocenteAtiva is null)) AND "
				+ "(((:cpfPessoa is not null) and (p.CPF = :cpfPessoa)) or (:cpfPessoa is null)) AND "
				+ "(((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) AND "
				+ "(((:nomeMunicipioDocente is not null) and (mun.NOME = :nomeMunicipioDocente)) or (:nomeMunicipioDocente is null)) AND "
				+ "(((:ufMunicipioDocente is not null) and (mun.UF = :ufMunicipioDocente)) or (:ufMunicipioDocente is null)) AND "
				+ "(((:codTurmaDisciplinaLike is not null) and (EXISTS (SELECT 1 FROM LY_TURMA t WHERE t.NUM_FUNC = d.NUM_FUNC AND t.TURMA like :codTurmaDisciplinaLike))) or (:codTurmaDisciplinaLike is null)) AND "
				+ "(((:miniCurriculo is not null) and (m.CURRICULO_DESC like :miniCurriculo)) or (:miniCurriculo is null)) AND "
				+ "(((:turmaDisciplinaAuxiliar is not null) and (auxt.TURMA like :turmaDisciplinaAuxiliar)) or (:turmaDisciplinaAuxiliar is null)) AND "
				+ "(((:grauMinimo is not null) and (tit.NR_GRAU >= :grauMinimo)) or (:grauMinimo is null)) "
				;
		
		Map<String, Object> pars = new HashMap<String, Object>();

		// Cada código da lista é passado como parâmetro nomeado próprio.
		if (listaDisciplinasHabilitadas != null && !listaDisciplinasHabilitadas.isEmpty()) {
			// Builds ":disciplinaHabilitada0, :disciplinaHabilitada1, ..." and binds one parameter
			// per code, so the values never enter the SQL text. For ["A","B"] the clause becomes
			// disc.DISCIPLINA in (:disciplinaHabilitada0, :disciplinaHabilitada1).
			StringBuilder disciplinasHabilitadas = new StringBuilder();
			for (int i=0; i<listaDisciplinasHabilitadas.size(); i++) {
				if (i>0) {
					disciplinasHabilitadas.append(", ");
				}
				disciplinasHabilitadas.append(":disciplinaHabilitada").append(i);
				// String.valueOf turns a null list element into the text "null", which is then
				// compared as a discipline code.
				pars.put("disciplinaHabilitada" + i, String.valueOf(listaDisciplinasHabilitadas.get(i)));
			}
			// The fixed WHERE text ends with a space, so the appended " AND" joins cleanly. A null
			// or empty list adds nothing.
			consulta = new StringBuilder(consulta).append(" AND disc.DISCIPLINA in (").append(disciplinasHabilitadas).append(") ").toString();
		}
	
		// Same scheme for person codes, bound as codigoPessoa0, codigoPessoa1 and so on, and
		// compared with p.PESSOA.
		if (pessoas != null && !pessoas.isEmpty()) {
			StringBuilder codigoPessoas = new StringBuilder();
			for (int i=0; i<pessoas.size(); i++) {
				if (i>0) {
					codigoPessoas.append(", ");
				}
				codigoPessoas.append(":codigoPessoa").append(i);
				pars.put("codigoPessoa" + i, String.valueOf(pessoas.get(i)));
			}
			consulta = new StringBuilder(consulta).append(" AND p.PESSOA in (").append(codigoPessoas).append(") ").toString();
		}
				
		// ORDER BY is added only after the optional IN clauses, because anything appended later
		// would fall after the sort clause.
		consulta = new StringBuilder(consulta).append("ORDER BY d.NOME_COMPL").toString();

		// Every named parameter in the fixed text must be bound even when it is null, since the
		// null itself is what turns that filter off.
		pars.put("numFunc", numFunc);
		// LIKE filters get % on both sides, so "abc" matches any value that contains abc; null
		// stays null and leaves the filter inactive.
		pars.put("nomeCompleto", nomeCompleto == null ? null : (new StringBuilder("%").append(nomeCompleto).append("%").toString()));
		pars.put("codFaculdade", codFaculdade == null ? null : (new StringBuilder("%").append(codFaculdade).append("%").toString()));
		pars.put("nomeDisciplinaHabilitada", nomeDisciplinaHabilitada == null ? null : (new StringBuilder("%").append(nomeDisciplinaHabilitada).append("%").toString()));
		pars.put("codFaculdadeUnidadeDocente", codFaculdadeUnidadeDocente == null ? null : (new StringBuilder("%").append(codFaculdadeUnidadeDocente).append("%").toString()));
		pars.put("codDeptoUnidadeDocente", codDeptoUnidadeDocente == null ? null : (new StringBuilder("%").append(codDeptoUnidadeDocente).append("%").toString()));
		// Formatador.toSN turns the Boolean into the text code stored in du.ATIVO, which other
		// queries in this class compare with 'S'. A null Boolean is expected to stay null and
		// disable the filter.
		pars.put("unidadeDocenteAtiva", Formatador.toSN(unidadeDocenteAtiva));
		// CPF, pessoa, município name and UF are compared with =, so they are bound exactly as
		// given, without wildcards.
		pars.put("cpfPessoa", cpfPessoa);
		pars.put("codPessoa", codPessoa);
		pars.put("nomeMunicipioDocente", nomeMunicipioDocente);
		pars.put("ufMunicipioDocente", ufMunicipioDocente);
		pars.put("codTurmaDisciplinaLike", codTurmaDisciplinaLike == null ? null : (new StringBuilder("%").append(codTurmaDisciplinaLike).append("%").toString()));
		pars.put("miniCurriculo", miniCurriculo == null ? null : (new StringBuilder("%").append(miniCurriculo).append("%").toString()));
		pars.put("turmaDisciplinaAuxiliar", turmaDisciplinaAuxiliar == null ? null : (new StringBuilder("%").append(turmaDisciplinaAuxiliar).append("%").toString()));
		pars.put("grauMinimo", grauMinimo);

		List<DataMap> dadosDocentesMap = null;
		
		// Without paginacao every matching row is returned. Otherwise QueryAttributes carries
		// paginacao.getInicio() and getTotal() as the page window, with no extra ordering or
		// options.
		if (paginacao == null) {
			dadosDocentesMap = repositorio.buscarSqlMap(consulta, pars);
		} else {
			dadosDocentesMap = repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}
		
		return dadosDocentesMap;
	}

	/**
	 * Returns one LY_DOCENTE row as a DataMap whose keys are the lower-case aliases, using the
	 * same keys as listarDocentes apart from curriculo_desc.
	 */
	@Override
	@Transactional
	public DataMap obterDocente(Long numFunc) 
	{
		// Only LY_DOCENTE is read, with no joins, so DISTINCT has nothing to merge for a single
		// primary-key match.
		String consulta = ""
				+ "SELECT DISTINCT d.NUM_FUNC as num_func, d.NOME_COMPL as nome_compl, d.NOME_ABREV as nome_abrev, "
				+ "d.DT_NASC as dt_nasc, d.SEXO as sexo, d.EST_CIVIL as est_civil, d.E_MAIL as e_mail, "
				+ "d.MAILBOX as mailbox, d.PRIMEIRO_NOME as primeiro_nome, d.NOME_MEIO as nome_meio, "
				+ "d.SOBRENOME as sobrenome, d.ENDERECO as endereco, d.END_NUM as end_num, d.END_COMPL as end_compl, "
				+ "d.BAIRRO as bairro, d.MUNICIPIO as municipio, d.CEP as cep, d.FONE as fone, d.CELULAR as celular, "
				+ "d.FAX_RES as fax_res, d.OBS_TEL_RES as obs_tel_res, d.PAIS_RES as pais_res, d.CPF as cpf, "
				+ "d.RG_TIPO as rg_tipo, d.RG_NUM as rg_num, d.RG_DTEXP as rg_dataexp, d.RG_UF as rg_uf, "
				+ "d.RG_EMISSOR as rg_emissor, d.ENDCOM as endcom, d.ENDCOM_NUM as endcom_num, "
				+ "d.ENDCOM_COMPL as endcom_compl, d.ENDCOM_BAIRRO as endcom_bairro, d.ENDCOM_PAIS as endcom_pais, "
				+ "d.ENDCOM_MUNICIPIO as endcom_municipio, d.ENDCOM_CEP as endcom_cep, d.FONE_COM as fone_com, "
				+ "d.FAX_COM as fax_com, d.E_MAIL_COM as e_mail_com, d.OBS_TEL_COM as obs_tel_com, "
				+ "d.PERC_DEDIC_MENS as perc_dedic_mens, d.TITULACAO as titulacao, d.DT_ULT_TITULO as dt_ult_titulo, "
				+ "d.OBS as obs, d.ATUACAO_PROFIS as atuacao_profis, d.CPROF_NUM as cprof_num, d.CPROF_SERIE as cprof_serie, "
				+ "d.CPROF_DATAEXP as cprof_dataexp, d.CPROF_UF as cprof_uf, d.BANCO as banco, d.AGENCIA as agencia, "
				+ "d.CONTA_BANCO as conta_banco, d.TIPO_PESSOA as tipo_pessoa, d.RAZAO_SOCIAL as razao_social, "
				+ "d.DT_HABILIT_DOL as dt_habilit_dol, d.CATEGORIA as categoria, d.RE as re, d.DT_ADMISSAO as dt_admissao, "
				+ "d.DT_DEMISSAO as dt_demissao, d.FECHAR_TURMA_INTERNET as fechar_turma_internet, "
				+ "d.URL_PARTICULAR as url_particular, d.URL_PROFISSIONAL as url_profissional, d.PISPASEP as pispasep, "
				+ "d.PESSOA as pessoa, d.CONTRATO_TRABALHO as contrato_trabalho, d.REGIME_TRABALHO as regime_trabalho, "
				+ "d.OUTRA_FACULDADE as outra_faculdade, d.COD_LATTES as cod_lattes, d.WINUSUARIO as winusuario, "
				+ "d.ATIVO as ativo "
				+ "FROM LY_DOCENTE d "
				+ "WHERE "
				+ "d.NUM_FUNC = :numFunc "
				;
		
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("numFunc", numFunc);

		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	@Override
	@Transactional
	public String obterNomeCompletoDoDocente(Long numFunc)
	{
		// A null or empty code returns null without touching the database.
		if(Validacoes.ehNullOuVazio(numFunc)) return null;
		
		String consulta = "SELECT NOME_COMPL as nome_compl FROM LY_DOCENTE WHERE NUM_FUNC = :numFunc ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		DataMap docenteMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		// A missing row also gives null, so callers cannot tell "no code" from "no teacher".
		return docenteMap == null ? null : docenteMap.getString("nome_compl");
	}


	/**
	 * Lookup list of teachers. nome_compl shows the social name when one exists, and nome_categ
	 * labels each row as "<registered name> - <category>".
	 */
	@Override
	public List<DataMap> listarDocentesTodas(String cod, String nomeCompleto) 
	{
		Map<String, Object> pars = new HashMap<>();
		
		// WHERE 1 = 1 lets each optional filter start with " and ". isnull puts 'N/I' in place of
		// a null categoria, so a teacher without a category is labelled "<name> - N/I".
		String consulta = " SELECT DISTINCT num_func, isnull(nome_social, nome_compl) as nome_compl, nome_compl +' - '+ isnull(categoria,'N/I') as nome_categ  FROM LY_DOCENTE where 1 = 1 ";

		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			// cod is bound as text and compared with NUM_FUNC, so any conversion happens in the
			// database. Empty strings are skipped, like nulls.
			consulta += " and num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			// '%' is a char, but adding it to a String produces String concatenation, so "abc"
			// becomes "%abc%".
			pars.put("nomeCompleto", '%' + nomeCompleto + '%');
			// The same pattern is matched against both the registered name and the social name.
			consulta += " and (nome_compl like :nomeCompleto or nome_social like :nomeCompleto) ";
		}
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
		
	/**
	 * Lists teachers whose ATIVO is 'S', optionally narrowed by an exact code and an exact full
	 * name.
	 */
	@Override
	public List<DataMap> listarDocenteAtivo(Long codigo, String nome) {
		//preparar os valores para criar o SQL
		String sql="SELECT \r\n" + 
				"  NUM_FUNC\r\n" + 
				"  ,NOME_COMPL \r\n" + 
				"FROM \r\n" + 
				"  LY_DOCENTE \r\n" + 
				"WHERE \r\n" + 
				"  ATIVO = 'S'\r\n";
		Map<String, Object> parameters = new HashMap<String, Object>();

		if(!Validacoes.ehNullOuVazio(codigo)) {
			// The base text already ends with the ATIVO condition, so each optional clause starts
			// with AND. The name is matched with =, not LIKE, so a partial name finds nothing.
			sql+="  AND NUM_FUNC = :codigo \r\n";
			parameters.put("codigo", codigo);
		}
		
		if(!Validacoes.ehNullOuVazio(nome)) {
			sql+="  AND NOME_COMPL = :nome \r\n";
			parameters.put("nome", nome);
		}
		
		return repositorio.buscarSqlMap(sql, parameters);
	}


	/**
	 * The inner join to LY_DOCENTE_UNIDADE keeps only teachers with at least one unit row, active
	 * or not. DISTINCT folds teachers who have several units into one row.
	 */
	@Override
	public List<DataMap> listarDocentesUnidade(String cod, String nomeCompleto) {
		
		Map<String, Object> pars = new HashMap<>();
		
		String consulta = " SELECT DISTINCT d.num_func, d.nome_compl "+
						  " FROM LY_DOCENTE d join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC where 1 = 1 ";
	
		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			consulta += " and d.num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");
			consulta += " and d.nome_compl like :nomeCompleto ";
		}		
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	
	@Override
	public List<DataMap> listarAlunosTodas(String cod, String nomeCompleto) {

		// Lists students from LY_ALUNO, not teachers, under the column names Aluno and Nome. Both
		// filters use the null-guard pattern inside one fixed SQL text.
		String consulta = " SELECT DISTINCT aluno Aluno, nome_compl Nome "+
						  " FROM LY_ALUNO "+ 
						  " WHERE (((:cod is not null) and (aluno = :cod)) or (:cod is null)) and (((:nomeCompleto is not null) and (nome_compl like :nomeCompleto)) or (:nomeCompleto is null)) ";

		Map<String, Object> pars = new HashMap<>();

		pars.put("cod", cod);
		// Only the name gets wildcards; cod is an exact match. Unlike the ehNullOuVazio checks
		// elsewhere, an empty string still filters here: "" as cod matches no student, and "" as
		// the name becomes "%%", which matches every non-null name.
		pars.put("nomeCompleto", nomeCompleto == null? null : "%" + nomeCompleto + "%");

		List<DataMap> dados = repositorio.buscarSqlMap(consulta, pars);

		return dados;
	}
	

	@Override
	public List<DataMap> listarDocentesHabilitadosDisciplina(String cod, String nomeCompleto, String disciplina) {
		
		// Lists teachers enabled for one discipline through LY_HABILIT_DISCIPLINA. The discipline
		// condition is always present, and code and name filters are appended after it.
		String consulta = " SELECT DISTINCT d.num_func, d.nome_compl, nome_compl +' - '+ isnull(categoria,'N/I') as nome_categ " + 
				  		  " FROM LY_DOCENTE d inner join LY_HABILIT_DISCIPLINA h on d.NUM_FUNC = h.NUM_FUNC " +
				  		  " WHERE h.disciplina = :disciplina ";
		
		Map<String, Object> pars = new HashMap<>();
		
		pars.put("disciplina", disciplina);
		
		// cod is an exact match on num_func and the name is wrapped in %. Empty values are
		// skipped, the same as nulls.
		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			consulta += " and d.num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");
			consulta += " and d.nome_compl like :nomeCompleto ";
		}		
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	
	@Override
	@Transactional
	public List<DataMap> listarDocenteUnidades(Long numFunc) {
		// Rejects a null numFunc before querying. DISTINCT returns each faculdade/depto/ativo
		// combination once.
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		String consulta = "SELECT DISTINCT FACULDADE as faculdade, DEPTO as depto, ATIVO as ativo "
							+ "FROM LY_DOCENTE_UNIDADE "
							+ "WHERE NUM_FUNC = :numFunc";
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	/*
	 * Listagem dos docentes ativos (VW_DOCENTE), filtrando por código, nome ou e-mail
	 */
	@Override
	@Transactional
	public List<DataMap> listarDocenteAtivoVW(String filtro, QueryAttributes queryAttributes) {
		
		// Reads from VW_DOCENTE joined to LY_PESSOA, so the e-mail comes from the person record
		// and not from the teacher row. Only rows whose ATIVO is 'S' are listed.
		String consulta = " SELECT D.NUM_FUNC CODIGO, D.NOME_COMPL NOME, P.E_MAIL, D.PESSOA " +
				  		  " FROM VW_DOCENTE D " + 
				  		  " JOIN LY_PESSOA P ON (D.PESSOA = P.PESSOA) " +
				  		  " WHERE D.ATIVO = 'S' ";
		
		Map<String, Object> params = new HashMap<>();
		
		if(!Validacoes.ehNullOuVazio(filtro)){
			// The filter is tried three ways. NUM_FUNC is matched with LIKE against the raw value
			// without added wildcards, so it behaves almost like equality; name and e-mail must
			// contain the value, and the '%'+:filtro+'%' concatenation is done in SQL. COLLATE
			// Latin1_General_CI_AI makes the two text matches ignore case and accents.
			consulta += " and (D.NUM_FUNC like :filtro "+
						" or D.NOME_COMPL like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "+
						" or P.E_MAIL like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "+
						") ";
			params.put("filtro", filtro);
		}
		
		consulta += " ORDER BY D.NOME_COMPL ";
		
		// queryAttributes is passed through unchanged, so paging or other query options come from
		// the caller.
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}
	
	
	@Override
	@Transactional
	public List<DataMap> listarHabilitacoesDisciplinas(Long numFunc) {
		// Lists each discipline the teacher is enabled for, with faculdade, depto and name from
		// LY_DISCIPLINA. Because the join is inner, an enabled code with no LY_DISCIPLINA row does
		// not appear.
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		String consulta = "SELECT DISTINCT h.DISCIPLINA as disciplina, d.FACULDADE as faculdade, d.DEPTO as depto, d.NOME as nome "
							+ "FROM LY_HABILIT_DISCIPLINA h INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = h.DISCIPLINA "
							+ "WHERE h.NUM_FUNC = :numFunc ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	@Override 
	@Transactional
	public List<DataMap> listarDocumentosEntregues(Long numFunc) {
		// Lists the documents recorded for the teacher in LY_DOCENTE_DOCS, named through
		// LY_DOCUMENTOS_DOCENTE. Codes with no name row drop out because of the inner join.
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
	
		String consulta = "SELECT DISTINCT d.DOC_DOCENTE as doc_docente, dd.NOME as nome "
					 		+ "FROM LY_DOCENTE_DOCS d "
					 		+ "INNER JOIN LY_DOCUMENTOS_DOCENTE dd ON d.DOC_DOCENTE = dd.DOC_DOCENTE "
					 		+ "WHERE d.NUM_FUNC = :numFunc";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	
	/**
	 * Creates a LY_HABILIT_DISCIPLINA link between a teacher and a discipline, after checking that
	 * both exist and that the link is new.
	 */
	@Override
	@Transactional
	public void associarHabilitacaoDisciplina(Long numFunc, String codDisciplina) {
		// One exception object gathers the messages from several checks, so the caller sees every
		// problem in one response.
		LyceumException lyceumException = new LyceumException();
		// Both parameter checks run before the throw. A null numFunc together with an empty
		// codDisciplina produces two messages, tagged numFunc and codigoDisciplina.
		if(numFunc == null || Validacoes.ehNullOuVazio(codDisciplina)) {
			if(numFunc == null) {
				lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Docente"), "numFunc");
			}
			
			if(Validacoes.ehNullOuVazio(codDisciplina)) {
				lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"), "codigoDisciplina");
			}
			
			throw lyceumException;
		}
		
		// The duplicate test runs before the existence checks and throws at once with the
		// discipline code in the message.
		Boolean existeHabilitacaoDisciplina = repositorio.existeId(new HabilitacaoDisciplinaId(numFunc, codDisciplina), HabilitacaoDisciplina.class);
		if(existeHabilitacaoDisciplina) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.habilitacao.disciplina.docente.esta.habilitado.ministrar.disciplina", codDisciplina));
		}
		
		HabilitacaoDisciplina hd = new HabilitacaoDisciplina();
		hd.setId(new HabilitacaoDisciplinaId(numFunc, codDisciplina));
		
		// A missing teacher or discipline only adds a message. Both lookups run, so one exception
		// can report both, and the found entities are attached to hd as they are loaded.
		Docente docente = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		if(docente == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		} else {
			hd.setDocente(docente);
		}
		
		Disciplina disciplina = (Disciplina) repositorio.buscarPorId(codDisciplina, Disciplina.class);
		if(disciplina == null) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.disciplina.nao.existe", codDisciplina));
		} else {
			hd.setDisciplina(disciplina);
		}
		
		// An empty message means both lookups succeeded and the new link can be inserted.
		if(!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
		
		repositorio.inserir(hd);
	}

	
	@Override
	@Transactional
	public boolean verificarHabilitacaoDisciplina(Long codDocente, String codDisciplina) {
		LyceumException lyceumException = new LyceumException();
		
		// Both required-field checks add to the same exception, and lancarLyceumException raises
		// it, so two missing values are reported together.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		String consulta = "SELECT 1 FROM LY_HABILIT_DISCIPLINA WHERE NUM_FUNC = :codDocente AND DISCIPLINA = :codDisciplina ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDocente", codDocente);
		params.put("codDisciplina", codDisciplina);
		
		// Returns true when at least one row links the teacher to the discipline.
		return repositorio.existeRegistroSql(consulta, params);
	}
	
	
	/**
	 * Flattens the entity into the column-named DocenteTD that the hooks take. Nullable Long and
	 * Short numbers become BigDecimal only when present, so null stays null. Boolean flags pass
	 * through Formatador.toSN, and sexo and estado civil go through toString(). Faculdade, depto,
	 * hab_tac, categoria, pessoa and outra_faculdade are read from their map paths instead of from
	 * the entity.
	 */
	private DocenteTD mapearDocenteMapParaDocenteTD(Docente d, DataMap docenteMap) {
		DocenteTD docenteTD = new DocenteTD();
		docenteTD.setNum_func(d.getNumFunc() == null ? null : BigDecimal.valueOf(d.getNumFunc()));
		// The cast requires "depto.id.faculdade" to hold a String; an absent key gives null.
		docenteTD.setFaculdade(((String)docenteMap.get("depto.id.faculdade")));
		docenteTD.setDepto(((String)docenteMap.get("depto.id.depto")));
		docenteTD.setAtivo(Formatador.toSN(d.getAtivo()));
		docenteTD.setNome_compl(d.getNomeCompleto());
		docenteTD.setNome_abrev(d.getNomeAbreviado());
		docenteTD.setEndereco(d.getEndereco());
		docenteTD.setEnd_num(d.getEnderecoNumero());
		docenteTD.setEnd_compl(d.getEnderecoComplemento());
		docenteTD.setBairro(d.getBairro());
		docenteTD.setMunicipio(d.getMunicipio());
		docenteTD.setCep(d.getCep());
		docenteTD.setFone(d.getTelefone());
		docenteTD.setCpf(d.getCpf());
		docenteTD.setRg_tipo(d.getTipoDocumento());
		docenteTD.setRg_num(d.getNumeroDocumento());
		docenteTD.setRg_dtexp(d.getDataExpedicaoDocumento());
		docenteTD.setRg_uf(d.getUfDocumento());
		docenteTD.setRg_emissor(d.getEmissorDocumento());
		docenteTD.setEndcom(d.getEnderecoComercial());
		docenteTD.setEndcom_num(d.getEnderecoComercialNumero());
		docenteTD.setEndcom_compl(d.getEnderecoComercialComplemento());
		docenteTD.setEndcom_bairro(d.getEnderecoComercialBairro());
		docenteTD.setEndcom_municipio(d.getEnderecoComercialMunicipio());
		docenteTD.setEndcom_cep(d.getEnderecoComercialCEP());
		docenteTD.setFone_com(d.getTelefoneComercial());
		docenteTD.setPerc_dedic_mens(d.getPercentualTempoDedicado() == null ? null : BigDecimal.valueOf(d.getPercentualTempoDedicado()));
		docenteTD.setE_mail(d.getEmailExterno());
		docenteTD.setMailbox(d.getEmailInstituicaoDeEnsino());
		docenteTD.setTitulacao(d.getTitulacao());
		docenteTD.setAtuacao_profis(d.getAreaAtuacaoProfissional());
		docenteTD.setObs(d.getObservacao());
		docenteTD.setCprof_num(d.getNumeroCarteiraProfissional());
		docenteTD.setCprof_serie(d.getNumeroCarteiraProfissional());
		docenteTD.setCprof_dataexp(d.getDataExpedicaoCarteiraProfissional());
		docenteTD.setCprof_uf(d.getUfCarteiraProfissional());
		// hab_tac comes from the map key "motivoTac.habTac", which is the same key
		// validaRelacionamentosDocente resolves into a MotivoTac.
		docenteTD.setHab_tac(((String)docenteMap.get("motivoTac.habTac")));
		docenteTD.setSenha_dol(d.getSenhaDol());
		docenteTD.setCelular(d.getCelular());
		docenteTD.setFax_res(d.getFaxResidencial());
		docenteTD.setFax_com(d.getFaxComercial());
		docenteTD.setNome_empresa(d.getNomeEmpresa());
		docenteTD.setE_mail_com(d.getEmailComercial());
		docenteTD.setBanco(d.getBanco() == null ? null : BigDecimal.valueOf(d.getBanco()));
		docenteTD.setAgencia(d.getAgencia());
		docenteTD.setConta_banco(d.getContaBanco());
		docenteTD.setTipo_pessoa(d.getTipoPessoa());
		docenteTD.setRazao_social(d.getRazaoSocial());
		docenteTD.setEndemp(d.getEnderecoEmpresa());
		docenteTD.setEndemp_num(d.getEnderecoEmpresaNumero());
		docenteTD.setEndemp_compl(d.getEnderecoEmpresaComplemento());
		docenteTD.setEndemp_bairro(d.getEnderecoEmpresaBairro());
		docenteTD.setEndemp_municipio(d.getEnderecoEmpresaMunicipio());
		docenteTD.setEndemp_cep(d.getEnderecoEmpresaCEP());
		docenteTD.setFone_emp(d.getTelefoneEmpresa());
		docenteTD.setFax_emp(d.getFaxEmpresa());
		docenteTD.setE_mail_emp(d.getEmailEmpresa());
		docenteTD.setCgc_emp(d.getCgcEmpresa());
		docenteTD.setDt_habilit_dol(d.getDataAutorizacaoDOL());
		docenteTD.setCategoria(((String)docenteMap.get("categoriaDocente.categoria")));
		docenteTD.setRe(d.getRegistroEmpregado());
		docenteTD.setDt_admissao(d.getDataAdmissao());
		docenteTD.setDt_nasc(d.getDataNascimento());
		docenteTD.setSexo(d.getSexo() == null ? null : d.getSexo().toString());
		docenteTD.setEst_civil(d.getEstadoCivil() == null ? null : d.getEstadoCivil().toString());
		docenteTD.setDt_ult_titulo(d.getDataUltimoTitulo());
		docenteTD.setFechar_turma_internet(Formatador.toSN(d.getFecharTurmaInternet()));
		docenteTD.setPais_res(d.getPaisResidencial());
		docenteTD.setObs_tel_res(d.getObsTelefoneResidencial());
		docenteTD.setObs_tel_com(d.getObsTelefoneComercial());
		docenteTD.setUrl_particular(d.getUrlParticular());
		docenteTD.setUrl_profissional(d.getUrlProfissional());
		docenteTD.setPispasep(d.getPispasep());
		docenteTD.setEndcom_pais(d.getEnderecoComercialPais());
		// get() is tested for null before getLong converts the value, so an absent pessoa code
		// stays null instead of being converted.
		docenteTD.setPessoa(docenteMap.get("pessoa.codPessoa") == null ? null : BigDecimal.valueOf(docenteMap.getLong("pessoa.codPessoa")));
		docenteTD.setContrato_trabalho(d.getContratoTrabalho());
		docenteTD.setRegime_trabalho(d.getRegimeTrabalho());
		docenteTD.setOutra_faculdade(((String)docenteMap.get("instituicao.outraFaculdade")));
		docenteTD.setPrimeiro_nome(d.getPrimeiroNome());
		docenteTD.setNome_meio(d.getNomeMeio());
		docenteTD.setSobrenome(d.getSobrenome());
		docenteTD.setCod_lattes(d.getCodLattes());
		docenteTD.setWinusuario(d.getUsuarioWindows());
		docenteTD.setDt_demissao(d.getDataDemissao());
		return docenteTD;
	}

	/**
	 * Rejects updates that change protected fields. It reloads the stored teacher, compares each
	 * listed field with the incoming map value, and collects one "alteração não permitida" message
	 * per changed field, naming that field. validaDocente calls it only on update, and only when
	 * the UsaErgon option is on.
	 */
	private void verificaCamposImutaveisErgon(DataMap docenteMap, Long numFunc) {
		LyceumException lyceumException = new LyceumException();
		// This fresh copy is the baseline for the comparison, because the entity being updated has
		// already been overwritten from the map. alterarDocente has confirmed the row exists
		// before this point.
		Docente docenteOriginal = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		// Verifica valores imutaveis para docente
		if (docenteOriginal.getDepto() != null) {
			// The department key parts are compared only when the stored teacher has a department.
			// equals is called on the stored value, so a stored value against an absent map key
			// counts as a change.
			if (!docenteOriginal.getDepto().getId().getFaculdade().equals((String) docenteMap.get("depto.id.faculdade"))) {
				lyceumException.addMessage(MensagemLyceum
						.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Faculdade"));
			}
			if (!docenteOriginal.getDepto().getId().getDepto().equals((String) docenteMap.get("depto.id.depto"))) {
				lyceumException.addMessage(MensagemLyceum
						.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Código do Departamento"));
			}
		}
		if (!docenteOriginal.getAtivo().equals((String) docenteMap.get("ativo"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Ativo"));
		}
		if (!docenteOriginal.getNomeCompleto().equals((String) docenteMap.get("nomeCompleto"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Completo"));
		}
		// From here on Objects.equals treats two nulls as equal, so a field that is empty both in
		// the row and in the map does not count as a change.
		if (!Objects.equals(docenteOriginal.getNomeAbreviado(), (String) docenteMap.get("nomeAbreviado"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Abreviado"));
		}
		if (!Objects.equals(docenteOriginal.getEndereco(), (String) docenteMap.get("endereco"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getEnderecoNumero(), (String) docenteMap.get("enderecoNumero"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getEnderecoComplemento(), (String) docenteMap.get("enderecoComplemento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Complemento do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getBairro(), (String) docenteMap.get("bairro"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Bairro do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getMunicipio(), (String) docenteMap.get("municipio"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Município do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getCep(), (String) docenteMap.get("cep"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CEP do Endereço Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getTelefone(), (String) docenteMap.get("telefone"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone"));
		}
		if (!Objects.equals(docenteOriginal.getCpf(), (String) docenteMap.get("cpf"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CPF"));
		}
		if (!Objects.equals(docenteOriginal.getTipoDocumento(), (String) docenteMap.get("tipoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Tipo do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getNumeroDocumento(), (String) docenteMap.get("numeroDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número do Documento de Identificação"));
		}
		// Dates, UF, banco, agência, conta and razão social use the typed DataMap getters instead
		// of casts, so the map value is converted before the comparison; banco is read with
		// getShort.
		if (!Objects.equals(docenteOriginal.getDataExpedicaoDocumento(), docenteMap.getDate("dataExpedicaoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Data de Expedição do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getUfDocumento(), docenteMap.getString("ufDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"UF do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getEmissorDocumento(), (String) docenteMap.get("emissorDocumento"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
							"Órgão Emissor do Documento de Identificação"));
		}
		if (!Objects.equals(docenteOriginal.getTelefoneComercial(), (String) docenteMap.get("telefoneComercial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getEmailExterno(), (String) docenteMap.get("emailExterno"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Externo"));
		}
		if (!Objects.equals(docenteOriginal.getNumeroCarteiraProfissional(),
				(String) docenteMap.get("numeroCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getSerieCarteiraProfissional(), (String) docenteMap.get("serieCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Série da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getUfCarteiraProfissional(), (String) docenteMap.get("ufCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"UF da Carteira Profissional"));
		}
		if (!Objects.equals(docenteOriginal.getCelular(), (String) docenteMap.get("celular"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Celular"));
		}
		if (!Objects.equals(docenteOriginal.getFaxResidencial(), (String) docenteMap.get("faxResidencial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Residencial"));
		}
		if (!Objects.equals(docenteOriginal.getFaxComercial(), (String) docenteMap.get("faxComercial"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getNomeEmpresa(), (String) docenteMap.get("nomeEmpresa"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome da Empresa"));
		}
		if (!Objects.equals(docenteOriginal.getEmailComercial(), (String) docenteMap.get("emailComercial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Comercial"));
		}
		if (!Objects.equals(docenteOriginal.getBanco(), docenteMap.getShort("banco"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Banco"));
		}
		if (!Objects.equals(docenteOriginal.getAgencia(), docenteMap.getString("agencia"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Agência"));
		}
		if (!Objects.equals(docenteOriginal.getContaBanco(), docenteMap.getString("contaBanco"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Conta do Banco"));
		}
		if (!Objects.equals(docenteOriginal.getRazaoSocial(), docenteMap.getString("razaoSocial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Razão Social"));
		}

		// All differences are reported together in a single exception.
		if (!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
	}

	/**
	 * Runs S_valida_pessoa_docente with default parameters and reads P_valida back. Only a
	 * non-null value other than "S" returns false; for example "N" gives false, while null or "S"
	 * gives true.
	 */
	@Override
	public boolean validaPessoaDocenteObrigatoria() {
		S_valida_pessoa_docente.Params parsEP = new S_valida_pessoa_docente.Params();
		
		S_valida_pessoa_docente.execute(repositorio, parsEP);
		
		if (parsEP.getP_valida() != null && !parsEP.getP_valida().equals("S")) {
			return false;
		}
		
		return true;
	}

	/**
	 * Central validation for insert, update and removal, branching on tipoValidacao. Insert and
	 * update either throw at once or call the field and relation helpers, which throw their own
	 * exceptions. Removal gathers one message per kind of dependent record and throws them all
	 * together at the end.
	 */
	private void validaDocente(Docente d, DataMap docenteMap,
			TipoValidacao tipoValidacao) {

		LyceumException lyceumException = new LyceumException();

		// The options record is required for every operation, because each branch consults
		// getUsaErgon().
		Opcoes opcoes = this.servicoOpcoes.obtemOpcoes("", "");

		if (opcoes == null) {
			throw new LyceumException(
					MensagemLyceum
							.get("aonline.aplicacao.evento.sem.opcoes"));
		}

		if (tipoValidacao == TipoValidacao.insercao) {

			// With the UsaErgon option on, inserts are refused outright, even before the null
			// check on the entity.
			if (opcoes.getUsaErgon()) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.cadastro.deve.ser.feito.pelo.ergon"));
			}

			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.cadastro.dados.nao.informados"));
			}
			// With no numFunc, the next number is generated. With a supplied number, it is checked
			// and the stored counter is moved up to it.
			if (Validacoes.ehNullOuVazio(d.getNumFunc())) {

				Long numFunc = null;

				// Any failure from getNumero, including a result that Long.valueOf cannot parse,
				// becomes one generic message, and the original exception is not attached.
				try {
					// The counter is named by the literal pair "NUM_FUNC"/"0", which is the same
					// pair the Numeracao lookup below reads. Both places must name the same
					// counter.
					numFunc = Long.valueOf(this.servicoNumeracao.getNumero(
							"NUM_FUNC", "0"));
				} catch (Exception e) {

					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.geracao.numero.funcional.erro"));
				}

				d.setNumFunc(numFunc);

			} else {

				// A supplied value of zero is refused.
				if (d.getNumFunc() == 0L) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.igual.a.zero"));
				}

				if (d.getNumFunc().toString().length() > MAX_T_NUMERO_GRANDE) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.muito.grande"));
				}

				// A supplied number still needs the counter row; without it the insert stops with
				// the numeração error.
				Numeracao numeracao = (Numeracao) repositorio.buscarPorId(new NumeracaoId(
						"NUM_FUNC", "0"), Numeracao.class);

				if (numeracao == null) {
					throw new LyceumException(
							MensagemLyceum
									.get("aonline.infoPessoais.docente.numero.funcional.erro"));
				}

				// Moves the counter up when the supplied number is ahead of it, so the counter
				// does not fall behind a number already in use. For example, lastnum 500 and
				// numFunc 750 sets lastnum to 750, while numFunc 300 leaves 500. flush writes the
				// change at once within the transaction.
				if (numeracao.getLastnum() < d.getNumFunc()) {
					numeracao.setLastnum(d.getNumFunc());
					repositorio.flush();
				}

			}

			// The duplicate test runs after the number is settled, so it covers both generated and
			// supplied numbers.
			Boolean existeDocente = repositorio.existeId(d.getNumFunc(),
					Docente.class);

			if (existeDocente) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.ja.cadastrado"));
			}

			// Field checks run before relation checks. Since each throws on its own, relation
			// errors appear only after every field rule passes.
			validaCamposDocente(d, tipoValidacao);
			validaRelacionamentosDocente(d, docenteMap, tipoValidacao);
		}

		if (tipoValidacao == TipoValidacao.atualizacao) {

			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.alteracao.docente.nao.existe",
										docenteMap.getLong("numFunc")));
			}

			// With the UsaErgon option on, updates go ahead only when the protected fields match
			// the stored row.
			if (opcoes.getUsaErgon()) {
				verificaCamposImutaveisErgon(docenteMap, d.getNumFunc());
			}

			validaCamposDocente(d, tipoValidacao);
			validaRelacionamentosDocente(d, docenteMap, tipoValidacao);
		}

		if (tipoValidacao == TipoValidacao.remocao) {

			// removerDocente does not check its lookup, so this is where a missing teacher is
			// reported, with the number taken from the map.
			if (d == null) {
				throw new LyceumException(
						MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.remocao.docente.nao.existe",
										docenteMap.getLong("numFunc")));
			}

			// Removal is refused with the UsaErgon option on, but only after the existence check,
			// so a missing teacher still gets the "não existe" message.
			if (opcoes.getUsaErgon()) {
				throw new LyceumException(
						MensagemLyceum
								.get("aonline.infoPessoais.docente.remocao.deve.ser.feita.pelo.ergon"));
			}

			// Two parameter maps are used. Most queries compare numFunc as a number, while
			// ParticipacaoQuest stores the code as text and needs the String form.
			Map<String, Object> paramNumFunc = new HashMap<String, Object>();
			paramNumFunc.put("numFunc", d.getNumFunc());

			Map<String, Object> paramNumFuncString = new HashMap<String, Object>();
			paramNumFuncString.put("numFunc", d.getNumFunc().toString());

			// Each dependent check below fetches one sample row only to name it in the message; it
			// does not count how many rows exist. Every check runs, so the final exception can
			// list several kinds of dependents.
			String habilitacaoAssociada = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT h.id.disciplina FROM HabilitacaoDisciplina h WHERE h.id.numFunc = :numFunc ",
							paramNumFunc);

			if (!Validacoes.ehNullOuVazio(habilitacaoAssociada)) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.habilitacao",
										habilitacaoAssociada));
			}

			// Turmas where this teacher is the main teacher; the message shows turma, ano,
			// semestre and disciplina from the sample row.
			DataMap turmaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.id.ano as ano, t.id.semestre as semestre, t.id.disciplina as disciplina, t.id.turma as turma FROM Turma t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaAssociada != null && !turmaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.turma",
										turmaAssociada.get("turma"),
										turmaAssociada.get("ano"),
										turmaAssociada.get("semestre"),
										turmaAssociada.get("disciplina")));
			}

			// Turmas linked through TurmaDocente use the same message key as a main-teacher link,
			// so the user sees both as a "turma" dependency.
			DataMap turmaDocenteAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.turma.id.ano as ano, t.turma.id.semestre as semestre, t.turma.id.disciplina as disciplina, t.turma.id.turma as turma FROM TurmaDocente t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaDocenteAssociada != null
					&& !turmaDocenteAssociada.isEmpty()) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.turma",
						turmaDocenteAssociada.get("turma"),
						turmaDocenteAssociada.get("ano"),
						turmaDocenteAssociada.get("semestre"),
						turmaDocenteAssociada.get("disciplina")));
			}

			// Series grades that name this teacher; the message shows ano, período and grade.
			DataMap turmaSerieAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT g.grade as grade, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeSerie g WHERE g.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (turmaSerieAssociada != null && !turmaSerieAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.turma.serie",
										turmaSerieAssociada.get("ano"),
										turmaSerieAssociada.get("periodo"),
										turmaSerieAssociada.get("grade")));
			}

			// Turma credit rows assigned to this teacher.
			DataMap creditoTurmaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT t.id.ano as ano, t.id.periodo as periodo, t.id.disciplina as disciplina, t.id.turma as turma FROM TurmaDocenteCred t WHERE t.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (creditoTurmaAssociada != null
					&& !creditoTurmaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.credito.turma",
										creditoTurmaAssociada.get("turma"),
										creditoTurmaAssociada.get("ano"),
										creditoTurmaAssociada.get("periodo"),
										creditoTurmaAssociada
												.get("disciplina")));
			}

			// The photo entity uses numFunc itself as its id, so existeId finds it directly.
			Boolean existeFoto = repositorio.existeId(d.getNumFunc(),
					FotoDocente.class);

			if (existeFoto) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.foto"));
			}

			// Questionnaire participation is stored under the code as text with tipoObjeto
			// 'DOCENTE', which is why the String parameter map is used.
			Boolean existeQuestionario = repositorio
					.existeRegistro(
							"SELECT 1 FROM ParticipacaoQuest p WHERE p.id.codigo = :numFunc AND p.id.tipoObjeto = 'DOCENTE' ",
							paramNumFuncString);

			if (existeQuestionario) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.questionario"));
			}

			// Courses that point at this teacher; the message names the first course code
			// returned.
			String cursoAssociado = (String) repositorio.buscarPrimeiroCampo(
					"SELECT c.curso FROM Curso c WHERE c.docente.numFunc = :numFunc ",
					paramNumFunc);

			if (!Validacoes.ehNullOuVazio(cursoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.curso",
						cursoAssociado));
			}

			// An internship blocks removal when the teacher appears in either of its two docente
			// links, which is why the query uses OR on both.
			DataMap estagioAssociado = repositorio
					.buscarResultadoUnicoMap(
							"SELECT e.id.ano as ano, e.id.semestre as semestre, e.id.aluno as aluno, e.id.disciplina as disciplina, e.id.turma as turma FROM Estagio e WHERE e.docenteByNumFunc.numFunc = :numFunc OR e.docenteByNumFunc2.numFunc = :numFunc ",
							paramNumFunc);

			if (estagioAssociado != null && !estagioAssociado.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.estagio",
										estagioAssociado.get("ano"),
										estagioAssociado.get("semestre"),
										estagioAssociado.get("aluno"),
										estagioAssociado.get("disciplina"),
										estagioAssociado.get("turma")));
			}

			// Academic history rows that name this teacher.
			DataMap historicoAssociado = repositorio
					.buscarResultadoUnicoMap(
							"SELECT h.id.ano as ano, h.id.periodo as periodo, h.id.aluno as aluno, h.id.disciplina as disciplina FROM HistoricoDocente h WHERE h.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (historicoAssociado != null && !historicoAssociado.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.historico",
										historicoAssociado.get("ano"),
										historicoAssociado.get("periodo"),
										historicoAssociado.get("aluno"),
										historicoAssociado.get("disciplina")));
			}

			// Scheduled class rows in AulaDocente keyed by this numFunc.
			DataMap aulaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT a.id.ano as ano, a.id.semestre as semestre, a.id.disciplina as disciplina, a.id.turma as turma, a.id.numFunc  FROM AulaDocente a WHERE a.id.numFunc = :numFunc ",
							paramNumFunc);

			if (aulaAssociada != null && !aulaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.aula",
										aulaAssociada.get("ano"),
										aulaAssociada.get("semestre"),
										aulaAssociada.get("disciplina"),
										aulaAssociada.get("turma")));
			}

			// Agenda entries; the date is formatted as DiaMesAnoCompleto before it goes into the
			// message.
			DataMap agendaAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT a.agenda as agenda, a.data as data FROM Agenda a WHERE a.docenteByNumFunc.numFunc = :numFunc ",
							paramNumFunc);

			if (agendaAssociada != null && !agendaAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.agenda",
										agendaAssociada.get("agenda"),
										Formatador
												.obterDataFormatada(
														agendaAssociada
																.getDate("data"),
														Formatador.FormatDateEnum.DiaMesAnoCompleto)));
			}

			// Delivered documents; the message names the first document code returned.
			String documentoAssociado = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT d.id.docDocente FROM DocenteDocs d WHERE d.id.numFunc = :numFunc ",
							paramNumFunc);

			if (!Validacoes.ehNullOuVazio(documentoAssociado)) {
				lyceumException.addMessage(MensagemLyceum.getReplace(
						"aonline.infoPessoais.docente.associado.documento",
						documentoAssociado));
			}

			Boolean existeAviso = repositorio
					.existeRegistro(
							"SELECT 1 FROM AvisoDocente a WHERE a.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (existeAviso) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.aviso"));
			}

			// Standard tests are found by joining GradeProva to the GradeSerie rows on gradeId,
			// where the series grade names this teacher.
			DataMap provaPadraoAssociada = repositorio
					.buscarResultadoUnicoMap(
							"SELECT g.grade as grade, p.id.prova as prova, g.periodoLetivo.id.ano as ano, g.periodoLetivo.id.periodo as periodo FROM GradeProva p, GradeSerie g WHERE p.id.gradeId = g.gradeId AND g.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (provaPadraoAssociada != null && !provaPadraoAssociada.isEmpty()) {
				lyceumException
						.addMessage(MensagemLyceum
								.getReplace(
										"aonline.infoPessoais.docente.associado.prova.padrao",
										provaPadraoAssociada.get("prova"),
										provaPadraoAssociada.get("ano"),
										provaPadraoAssociada.get("periodo"),
										provaPadraoAssociada.get("grade")));
			}

			Boolean existeCurriculo = repositorio
					.existeRegistro(
							"SELECT 1 FROM CurriculoDocente c WHERE c.id.numFunc = :numFunc ",
							paramNumFunc);

			if (existeCurriculo) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.curriculo"));
			}

			Boolean existeEquipeModuloJuridico = repositorio
					.existeRegistro(
							"SELECT 1 FROM JurEquipe j WHERE j.docente.numFunc = :numFunc ",
							paramNumFunc);

			if (existeEquipeModuloJuridico) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.equipe.modulo.juridico"));
			}

			// AreaDocente keys the teacher in a.id.docente, compared with the numeric numFunc.
			Boolean existeAreaConcentracao = repositorio.existeRegistro(
					"SELECT 1 FROM AreaDocente a WHERE a.id.docente = :numFunc ",
					paramNumFunc);

			if (existeAreaConcentracao) {
				lyceumException
						.addMessage(MensagemLyceum
								.get("aonline.infoPessoais.docente.associado.area.concentracao.modulo.academico"));
			}

		}

		// Only the removal branch adds to this exception; the insert and update paths throw
		// earlier or inside their helpers, so for them nothing is left to report here.
		if (!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}

	}

			/**
			 * Field rules shared by insert and update; the only difference between the two is the
			 * registroEmpregado uniqueness test. Every check adds to one exception, thrown at the
			 * end, except the Pessoa rule, which throws immediately.
			 */
			private void validaCamposDocente(Docente d, TipoValidacao tipoValidacao) {
				LyceumException lyceumException = new LyceumException();
		
				// validaPessoaDocenteObrigatoria calls a stored procedure on every validation. Its
				// failure message is fixed Portuguese text, not a MensagemLyceum key.
				if (validaPessoaDocenteObrigatoria() && Validacoes.ehNullOuVazio(d.getPessoa())){
					throw new LyceumException("Pessoa do docente é obrigatória e não foi informada");
				}
		
				if (Validacoes.ehNullOuVazio(d.getNomeCompleto())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nome Completo"), "nomeCompleto");
				}
				//número de registro de trabalho na empresa
				if (!Validacoes.ehNullOuVazio(d.getRegistroEmpregado())){
		
					// Looks up any teacher that already holds this registroEmpregado. On insert
					// any match is a conflict; on update only a match with a different numFunc is,
					// so a teacher may keep its own value. Because && binds tighter than ||, the
					// two cases group exactly as written.
					Long numFuncRegistroEmpregado = (Long) repositorio.buscarPrimeiroCampo("SELECT d.numFunc FROM Docente d WHERE d.registroEmpregado = :registroEmpregado ", 
							new String[] { "registroEmpregado" },
							new Object[] { d.getRegistroEmpregado() });
					// longValue() makes the comparison numeric instead of a reference comparison
					// between two Long objects.
					if (tipoValidacao == TipoValidacao.insercao && numFuncRegistroEmpregado != null
							|| tipoValidacao == TipoValidacao.atualizacao && numFuncRegistroEmpregado != null 
								&& numFuncRegistroEmpregado != d.getNumFunc().longValue()){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.registro.empregado.ja.cadastrado"));
					}
					//deve ser único
				}
				// The percentage is required and must lie in 0..100 inclusive: 0 and 100 pass,
				// while -1 and 101 are reported.
				if (d.getPercentualTempoDedicado() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Percentual de Dedicação Mensal"), "percentualTempoDedicado");
				} else if (d.getPercentualTempoDedicado() < 0 || d.getPercentualTempoDedicado() > 100) {
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.percentual.dedicacao.mensal.invalido"));
				}
		
				if (d.getFecharTurmaInternet() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Fechamento da Turma pela Internet"), "fecharTurmaInternet");
				}
		
				// A cursoContrato, when given, must exist as a Curso id.
				if (!Validacoes.ehNullOuVazio(d.getCursoContrato())){
					Boolean existeCursoContrato = repositorio.existeId(d.getCursoContrato(), Curso.class);
					if ( !existeCursoContrato ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.curso.contrato.nao.existe"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getEndereco())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Endereço"), "endereco");
				}
		
				if (Validacoes.ehNullOuVazio(d.getEnderecoNumero())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número do Endereço"), "numeroEndereco");
				}
		
				// The residential country is required. Any name other than BRASIL, in any case,
				// must exist in servicoPais. The municipality is then checked against HD_MUNICIPIO
				// for BRASIL, or against the foreign-municipality service for other countries.
				if (Validacoes.ehNullOuVazio(d.getPaisResidencial())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("País Residencial"), "paisResidencial");
				} else {
					if (!d.getPaisResidencial().equalsIgnoreCase("BRASIL")) {
						Boolean existePais = servicoPais.existePaisPorNome(d.getPaisResidencial());
						if ( !existePais ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.pais.endereco.residencial.nao.existe"));
						}
					}
		
					if (Validacoes.ehNullOuVazio(d.getMunicipio())) {
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Município Residencial"), "municipioResidencial");
					} else if (d.getPaisResidencial().equalsIgnoreCase("BRASIL")) {
		
						DataMap paramMunicipioEnderecoResidencial = new DataMap();
						paramMunicipioEnderecoResidencial.put("municipioEndRes", d.getMunicipio());//municipioEnderecoResidencial
						Boolean municipioEnderecoResidencialValido = repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipioEndRes ", paramMunicipioEnderecoResidencial);
						if ( !municipioEnderecoResidencialValido ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.residencial.nao.existe"));
						}
					} else if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(d.getMunicipio(), d.getPaisResidencial())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.residencial.nao.existe"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getCep())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CEP Residencial"), "cepResidencial");
				}
				// The commercial country is optional; only a value other than BRASIL is looked up.
				if (!Validacoes.ehNullOuVazio(d.getEnderecoComercialPais()) && !d.getEnderecoComercialPais().equalsIgnoreCase("BRASIL")) {
					Boolean existePaisComercial = servicoPais.existePaisPorNome(d.getEnderecoComercialPais());
					if ( !existePaisComercial ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.pais.endereco.comercial.nao.existe"));
					}
				}
		
				// A commercial municipality requires a commercial country, since the country
				// decides which source the code is checked against.
				if (!Validacoes.ehNullOuVazio(d.getEnderecoComercialMunicipio())) {
					if (Validacoes.ehNullOuVazio(d.getEnderecoComercialPais())) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.erro.validacao.municipio.comercial.codigo.pais.endereco.comercial.nao.fornecido"));
					} else if (d.getEnderecoComercialPais().equalsIgnoreCase("BRASIL")) {
		
						DataMap paramMunicipioEnderecoComercial = new DataMap();
						paramMunicipioEnderecoComercial.put("municipioEndCom", d.getEnderecoComercialMunicipio());
						Boolean municipioEnderecoComercialValido = repositorio.existeRegistroSql("SELECT 1 FROM HD_MUNICIPIO WHERE MUNICIPIO = :municipioEndCom ", paramMunicipioEnderecoComercial);
						if ( !municipioEnderecoComercialValido ){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.comercial.invalido"));
						}
					} else if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(d.getEnderecoComercialMunicipio(), d.getEnderecoComercialPais())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.municipio.endereco.comercial.invalido"));
					}
				}
		
				if (Validacoes.ehNullOuVazio(d.getTipoDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Tipo do Documento de Identificação"), "tipoDocumento");
				}
		
				if (Validacoes.ehNullOuVazio(d.getNumeroDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número do Documento de Identificação"), "numeroDocumento");
				}
		
				if (Validacoes.ehNullOuVazio(d.getEmissorDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Órgão Emissor do Documento de Identificação"), "orgaoEmissorDocumento");
				}
		
				// The UF is required and must exist in HD_UF.
				if (Validacoes.ehNullOuVazio(d.getUfDocumento())) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("UF do Órgão Emissor do Documento de Identificação"), "ufOrgaoEmissorDocumento");
				} else {
		
					DataMap paramUfDocumento = new DataMap();
					paramUfDocumento.put("ufDocumento", d.getUfDocumento());
					Boolean existeUFOrgaoEmissorDocumento = repositorio.existeRegistroSql("SELECT 1 FROM HD_UF WHERE UF = :ufDocumento ", paramUfDocumento);
					if ( !existeUFOrgaoEmissorDocumento ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.codigo.uf.orgao.emissor.nao.existe"));
					}
				}
		
				// "Future" is measured against the current moment, so a time later today also
				// counts as future.
				if ( d.getDataNascimento() != null && d.getDataNascimento().after(Calendar.getInstance().getTime())){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.nascimento.futura"));
				}
		
				if (d.getDataExpedicaoDocumento() == null) {
					lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Expedição do Documento de Identificação"), "dataExpedicaoDocumento");
				} else {
					if (d.getDataExpedicaoDocumento().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.documento.identificacao.data.expedicao.futura"));
					}
					// Both dates are wrapped in Timestamp built from getTime(), so the comparison
					// is on millisecond values.
					if (d.getDataNascimento() != null && new Timestamp(d.getDataExpedicaoDocumento().getTime()).before(new Timestamp(d.getDataNascimento().getTime()))){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.documento.identificacao.data.expedicao.anterior.nascimento"));
					}
				}
		
				if ( d.getDataExpedicaoCarteiraProfissional() != null ){
					if (d.getDataExpedicaoCarteiraProfissional().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.carteira.profissional.data.expedicao.futura"));
					}
		
					if (d.getDataNascimento() != null && d.getDataExpedicaoCarteiraProfissional().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.carteira.profissional.data.expedicao.anterior.nascimento"));
					}
				}
		
				// When the CPF is empty, configuration decides whether it is required: epValidaCpf
				// starts from "N", and the procedure may return "S", which turns the missing CPF
				// into an error. A non-empty CPF must pass Validacoes.validaCPF.
				if (Validacoes.ehNullOuVazio(d.getCpf())) {
					ValidaDadosObrigatoriosDocenteTD validaCpfTD = new ValidaDadosObrigatoriosDocenteTD();
		
					validaCpfTD.setValida_cpf("N");
					validaCpfTD = epValidaCpf(validaCpfTD);
					//a configuração indica se o CPF é obrigatório
					if ( "S".equals(validaCpfTD.getValida_cpf()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CPF"), "cpf");
					}
				} else if (!Validacoes.validaCPF(d.getCpf())) {
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.cpf.invalido"));
				}
		
				// PIS/PASEP is optional, but when present it must pass validaPisPasep.
				if ( !Validacoes.ehNullOuVazio(d.getPispasep()) && !Validacoes.validaPisPasep(d.getPispasep()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pis.pasep.invalido"));
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getRegimeTrabalho()) ){
					// The regime de trabalho must be an item of the "Regime_Trabalho" table in
					// Tabelaitem.
					Boolean existeRegimeTrabalho = repositorio.existeId(
							new TabelaitemId("Regime_Trabalho", d.getRegimeTrabalho()), Tabelaitem.class);
					if ( !existeRegimeTrabalho ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.regime.trabalho.nao.existe"));
					}
				}
		
				// For tipo pessoa PJ, in any case, razão social and CNPJ are required, and a CNPJ
				// that is present must pass validaCnpj.
				if ( !Validacoes.ehNullOuVazio(d.getTipoPessoa()) && d.getTipoPessoa().equalsIgnoreCase("PJ")){
					if ( Validacoes.ehNullOuVazio(d.getRazaoSocial()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Razão Social da Pessoa Jurídica"), "razaoSocialPessoaJuridica");
					}
					if ( Validacoes.ehNullOuVazio(d.getCgcEmpresa()) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("CNPJ da Pessoa Jurídica"), "cnpjPessoaJuridica");
					} else if ( !Validacoes.validaCnpj(d.getCgcEmpresa()) ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pessoa.juridica.cnpj.invalido"));
					}
				}
		
				// A bank code, when given, must exist as a Banco id.
				if ( d.getBanco() != null ){
					Boolean existeBanco = repositorio.existeId(d.getBanco(), Banco.class);
					if ( !existeBanco ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.banco.nao.existe"));
					}
				}
		
				// The admissão date may not be in the future or before the birth date.
				if ( d.getDataAdmissao() != null ){
					if (d.getDataAdmissao().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.admissao.futura"));
					}
			
					if (d.getDataNascimento() != null && d.getDataAdmissao().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.admissao.anterior.nascimento"));
					}
				}
		
				// A demissão date requires an admissão date. Only with both present do the
				// future-date and order checks apply, so an admissão later than the demissão is
				// reported.
				if ( d.getDataDemissao() != null ){
					if ( d.getDataAdmissao() == null ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Admissão"), "dataAdmissão");
					}else {
						if (d.getDataDemissao().after(Calendar.getInstance().getTime())){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.demissao.futura"));
						}
		
						if (d.getDataDemissao().before(d.getDataAdmissao())){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.demissao.anterior.admissao"));
						}
					}
				}
		
				// The date of the last title may not be in the future or before the birth date.
				if ( d.getDataUltimoTitulo() != null ){
					if (d.getDataUltimoTitulo().after(Calendar.getInstance().getTime())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.ultima.titulacao.futura"));
					}
					if (d.getDataNascimento() != null && d.getDataUltimoTitulo().before(d.getDataNascimento())){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.data.ultima.titulacao.anterior.nascimento"));
					}
				}
		
				// codLattes must be unique among the other teachers. Excluding the teacher's own
				// numFunc lets an update keep its value, and on insert validaDocente has already
				// set numFunc before this runs.
				if ( !Validacoes.ehNullOuVazio(d.getCodLattes()) ){
					Boolean existeDocenteCodigoLattes = repositorio.existeRegistro("SELECT 1 FROM Docente d WHERE d.numFunc <> :numFunc AND d.codLattes = :codLattes ", 
							new String[] { "numFunc", "codLattes" },
							new Object[] { d.getNumFunc(), d.getCodLattes() });
					if ( existeDocenteCodigoLattes ){
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.codigo.lattes.invalido.ja.existe", d.getCodLattes()));
					}
				}
		
				// The Windows user name follows the same uniqueness rule as codLattes.
				if ( !Validacoes.ehNullOuVazio(d.getUsuarioWindows()) ){
					Boolean existeDocenteCodigoUsuarioWindows = repositorio.existeRegistro("SELECT 1 FROM Docente d WHERE d.numFunc <> :numFunc AND d.usuarioWindows = :usuarioWindows ",
							new String[] { "numFunc", "usuarioWindows" },
							new Object[] { d.getNumFunc(), d.getUsuarioWindows() });
					if ( existeDocenteCodigoUsuarioWindows ){
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.codigo.usuario.windows.invalido.ja.existe", d.getUsuarioWindows()));
					}
				}
		
				// Each e-mail field is optional, but when present it must pass validaEmail.
				if ( !Validacoes.ehNullOuVazio(d.getEmailExterno()) && !Validacoes.validaEmail(d.getEmailExterno()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.externo.invalido"));
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getEmailComercial()) && !Validacoes.validaEmail(d.getEmailComercial()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.comercial.invalido"));
				}
		
				if ( !Validacoes.ehNullOuVazio(d.getEmailEmpresa()) && !Validacoes.validaEmail(d.getEmailEmpresa()) ){
					lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.email.interno.invalido"));
				}
		
				if (!lyceumException.getMessage().isEmpty()) {
					throw lyceumException;
				}
		
			}

			/**
			 * Resolves relation codes from the map into entities and sets them on d, adding one
			 * message for each code that does not resolve. It runs only after validaCamposDocente
			 * has passed.
			 */
			private void validaRelacionamentosDocente(Docente d, DataMap docenteMap, TipoValidacao tipoValidacao) {
				LyceumException lyceumException = new LyceumException();
		
				// Reads the map, not the entity, so a Pessoa is attached only when
				// "pessoa.codPessoa" is present.
				if ( docenteMap.get("pessoa.codPessoa") != null ){
					Pessoa pessoa = (Pessoa) repositorio.buscarPorId(docenteMap.getLong("pessoa.codPessoa"), Pessoa.class); 
					if (pessoa == null){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.pessoa.nao.existe"));
					} else {
						d.setPessoa(pessoa);
					}
				}
		
		
				// The motivo code and the DOL date must come together: either one present requires
				// the other, and the code must exist as a MotivoTac. A date without a code yields
				// the "motivo obrigatório" message; a code without a date yields the date message
				// naming that code.
				if ( !Validacoes.ehNullOuVazio((String)docenteMap.get("motivoTac.habTac")) || (d.getDataAutorizacaoDOL()!= null) ){
					if ( Validacoes.ehNullOuVazio((String)docenteMap.get("motivoTac.habTac")) ){
						lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Motivo da Desabilitação do Acesso Online"), "motivoDesabilitacaoAcessoOnline");
					} else {
						MotivoTac motivoDesabilitacaoAcessoOnline = (MotivoTac) repositorio.buscarPorId((String)docenteMap.get("motivoTac.habTac"), MotivoTac.class);
						if (motivoDesabilitacaoAcessoOnline == null){
							lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.motivo.desabilitacao.acesso.online.nao.existe"));
						} else {
							d.setMotivoTac(motivoDesabilitacaoAcessoOnline);
						}
					}
			
					if ( d.getDataAutorizacaoDOL() == null ){
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.data.desabilitacao.acesso.online.nao.informado.para.o.motivo", (String)docenteMap.get("motivoTac.habTac")));
					}
				}
		
				// A category code, when present, must exist as a CategoriaDocente, which is then
				// attached to d.
				if ( !Validacoes.ehNullOuVazio(docenteMap.get("categoriaDocente.categoria")) ){
					CategoriaDocente categoriaDocente = (CategoriaDocente) repositorio.buscarPorId((String)docenteMap.get("categoriaDocente.categoria"), CategoriaDocente.class);
					if (categoriaDocente == null){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.categoria.nao.existe"));
					}else {
						d.setCategoriaDocente(categoriaDocente);
					}
				}
		
				// An outraFaculdade code, when present, must exist as an Instituicao, which is
				// then attached to d.
				if ( !Validacoes.ehNullOuVazio(docenteMap.get("instituicao.outraFaculdade")) ){
					Instituicao instituicao = (Instituicao) repositorio.buscarPorId((String)docenteMap.get("instituicao.outraFaculdade"), Instituicao.class);
					if ( instituicao == null ){
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.instituicao.nao.existe"));
					}else {
						d.setInstituicao(instituicao);
					}
				}
		
				if (!lyceumException.getMessage().isEmpty()) {
					throw lyceumException;
				}
			}

  /**
   * Deletes rows tied to the teacher that validaDocente does not treat as blocking: unit links,
   * LogConexoesDol entries, Avaliador entries and, when an Avaliado exists, its answers, answer
   * concepts and applied questions. It runs inside removerDocente's transaction after validation.
   */
  private void removeDependenciasDocente(Long numFunc) {
    if (numFunc == null) {
      throw new LyceumException(MensagemLyceum.getParametroObrigatorio("C\u00f3digo do Docente"),
          "numFunc");
    }
    // Unit links compare the numeric numFunc, while the log, evaluation and questionnaire tables
    // compare its String form.
    Map<String, Object> paramNumFunc = new HashMap<String, Object>();    
    paramNumFunc.put("numFunc", numFunc);
    Map<String, Object> paramNumFuncString = new HashMap<String, Object>();
    paramNumFuncString.put("numFunc", numFunc.toString());
    repositorio.executeJPQL("DELETE DocenteUnidade d WHERE d.id.numFunc = :numFunc ", paramNumFunc);
    repositorio.executeJPQL("DELETE LogConexoesDol l WHERE l.numFunc = :numFunc ", paramNumFuncString);
    repositorio.executeJPQL("DELETE Avaliador a WHERE a.id.codigo = :numFunc AND a.id.tipoObjeto = 'DOCENTE' ", paramNumFuncString);
    // Remove os dados na tabela Avaliado.
    Avaliado avaliado = (Avaliado) repositorio.buscarPorId(new AvaliadoId("Docente", numFunc.toString()), Avaliado.class);
    // The Avaliado id pairs the text "Docente" with the code as a string, while the answer queries
    // filter on tipoObjeto 'DOCENTE'.
    if(avaliado != null){
      // Busca todas as respostas do docente
      List<DataMap> respostasMap =  repositorio.buscarJPQLMap("SELECT r.resposta as resposta, r.aplicQuestionario.id.aplicacao as aplicacao, r.resposta as resposta, r.questao.id.questao as questao, r.questao.id.questionario as questionario, r.questao.id.tipoQuestionario as tipoQuestionario FROM Resposta r WHERE r.codigo = :numFunc AND r.tipoObjeto = 'DOCENTE' " , paramNumFuncString);
      // Se a consulta retornou resultados, remove os dados dependentes
      if(respostasMap != null && !respostasMap.isEmpty()){
         // ConceitoResposta rows are deleted one answer at a time, matching question,
         // questionnaire, questionnaire type, application and answer value. This happens before
         // the answers themselves are deleted.
         for (DataMap respostaMap : respostasMap) {
           Map<String, Object> params = new HashMap<String, Object>();
           params.put("numFunc", numFunc.toString());
           params.put("questao", respostaMap.get("questao"));
           params.put("tipoQuestionario", respostaMap.get("tipoQuestionario"));
           params.put("questionario", respostaMap.get("questionario"));
           params.put("aplicacao", respostaMap.get("aplicacao"));
           params.put("resposta", respostaMap.get("resposta"));
           // Remove o conceito para essas perguntas
           repositorio.executeJPQL("DELETE FROM ConceitoResposta c WHERE c.questao = :questao AND c.tipoObjeto = 'DOCENTE' AND c.codigo = :numFunc AND c.tipoQuestionario = :tipoQuestionario AND c.questionario = :questionario AND c.aplicacao = :aplicacao AND c.resposta_1 = :resposta ", params);
         }
         // Remove as respostas do docente
         repositorio.executeJPQL("DELETE FROM Resposta r WHERE r.tipoObjeto = 'DOCENTE' AND r.codigo = :numFunc ", paramNumFuncString);
         // Remove as questoes aplicadas ao docente
         repositorio.executeJPQL("DELETE FROM QuestaoAplicada q WHERE q.tipoObjeto = 'DOCENTE' AND q.codigo = :numFunc ", paramNumFuncString);
      }
      // The Avaliado is removed whether or not any answers were found.
      repositorio.remover(avaliado);
    }
  }

  /**
   * Passes valida_cpf and valida_dt_admissao to S_valida_obrig_dadosdoc and copies both back, so
   * the procedure can switch either flag; validaCamposDocente reads only valida_cpf. A null
   * argument is replaced by an empty TD, so the returned object is never null.
   */
  @EP(substitui = true)
  private ValidaDadosObrigatoriosDocenteTD epValidaCpf(
      ValidaDadosObrigatoriosDocenteTD validaDadosObrigatoriosDocenteTD) {
    if (validaDadosObrigatoriosDocenteTD == null) {
      validaDadosObrigatoriosDocenteTD = new ValidaDadosObrigatoriosDocenteTD();
    }
    S_valida_obrig_dadosdoc.Params paramsValidaObrigDadosDoc = new S_valida_obrig_dadosdoc.Params();
    paramsValidaObrigDadosDoc.setP_valida_cpf(validaDadosObrigatoriosDocenteTD.getValida_cpf());
    paramsValidaObrigDadosDoc.setP_valida_dt_admissao(validaDadosObrigatoriosDocenteTD
        .getValida_dt_admissao());
    S_valida_obrig_dadosdoc.execute(repositorio, paramsValidaObrigDadosDoc);
    validaDadosObrigatoriosDocenteTD.setValida_cpf(paramsValidaObrigDadosDoc.getP_valida_cpf());
    validaDadosObrigatoriosDocenteTD.setValida_dt_admissao(paramsValidaObrigDadosDoc
        .getP_valida_dt_admissao());
    return validaDadosObrigatoriosDocenteTD;
  }

  /**
   * Copies every DocenteTD field into A_apri_ly_docente.Params, executes it, copies every field
   * back together with erro, and throws a LyceumException carrying erro when erro is not empty.
   */
  @EP(substitui = true)
  private DocenteTD epPreCadastroDocente(DocenteTD docenteTD) {
    // A null TD is replaced by an empty one, so the field copy has something to read.
    if (docenteTD == null) {
      docenteTD = new DocenteTD();
    }
    A_apri_ly_docente.Params paramsPreCadastroDocente = new A_apri_ly_docente.Params();
    paramsPreCadastroDocente.setNum_func(docenteTD.getNum_func());
    paramsPreCadastroDocente.setFaculdade(docenteTD.getFaculdade());
    paramsPreCadastroDocente.setDepto(docenteTD.getDepto());
    paramsPreCadastroDocente.setAtivo(docenteTD.getAtivo());
    paramsPreCadastroDocente.setNome_compl(docenteTD.getNome_compl());
    paramsPreCadastroDocente.setNome_abrev(docenteTD.getNome_abrev());
    paramsPreCadastroDocente.setEndereco(docenteTD.getEndereco());
    paramsPreCadastroDocente.setEnd_num(docenteTD.getEnd_num());
    paramsPreCadastroDocente.setEnd_compl(docenteTD.getEnd_compl());
    paramsPreCadastroDocente.setBairro(docenteTD.getBairro());
    paramsPreCadastroDocente.setMunicipio(docenteTD.getMunicipio());
    paramsPreCadastroDocente.setCep(docenteTD.getCep());
    paramsPreCadastroDocente.setFone(docenteTD.getFone());
    paramsPreCadastroDocente.setCpf(docenteTD.getCpf());
    paramsPreCadastroDocente.setRg_tipo(docenteTD.getRg_tipo());
    paramsPreCadastroDocente.setRg_num(docenteTD.getRg_num());
    paramsPreCadastroDocente.setRg_dtexp(docenteTD.getRg_dtexp());
    paramsPreCadastroDocente.setRg_uf(docenteTD.getRg_uf());
    paramsPreCadastroDocente.setRg_emissor(docenteTD.getRg_emissor());
    paramsPreCadastroDocente.setEndcom(docenteTD.getEndcom());
    paramsPreCadastroDocente.setEndcom_num(docenteTD.getEndcom_num());
    paramsPreCadastroDocente.setEndcom_compl(docenteTD.getEndcom_compl());
    paramsPreCadastroDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
    paramsPreCadastroDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
    paramsPreCadastroDocente.setEndcom_cep(docenteTD.getEndcom_cep());
    paramsPreCadastroDocente.setFone_com(docenteTD.getFone_com());
    paramsPreCadastroDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
    paramsPreCadastroDocente.setE_mail(docenteTD.getE_mail());
    paramsPreCadastroDocente.setMailbox(docenteTD.getMailbox());
    paramsPreCadastroDocente.setTitulacao(docenteTD.getTitulacao());
    paramsPreCadastroDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
    paramsPreCadastroDocente.setObs(docenteTD.getObs());
    paramsPreCadastroDocente.setCprof_num(docenteTD.getCprof_num());
    paramsPreCadastroDocente.setCprof_serie(docenteTD.getCprof_serie());
    paramsPreCadastroDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
    paramsPreCadastroDocente.setCprof_uf(docenteTD.getCprof_uf());
    paramsPreCadastroDocente.setHab_tac(docenteTD.getHab_tac());
    paramsPreCadastroDocente.setSenha_dol(docenteTD.getSenha_dol());
    paramsPreCadastroDocente.setCelular(docenteTD.getCelular());
    paramsPreCadastroDocente.setFax_res(docenteTD.getFax_res());
    paramsPreCadastroDocente.setFax_com(docenteTD.getFax_com());
    paramsPreCadastroDocente.setNome_empresa(docenteTD.getNome_empresa());
    paramsPreCadastroDocente.setE_mail_com(docenteTD.getE_mail_com());
    paramsPreCadastroDocente.setBanco(docenteTD.getBanco());
    paramsPreCadastroDocente.setAgencia(docenteTD.getAgencia());
    paramsPreCadastroDocente.setConta_banco(docenteTD.getConta_banco());
    paramsPreCadastroDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
    paramsPreCadastroDocente.setRazao_social(docenteTD.getRazao_social());
    paramsPreCadastroDocente.setEndemp(docenteTD.getEndemp());
    paramsPreCadastroDocente.setEndemp_num(docenteTD.getEndemp_num());
    paramsPreCadastroDocente.setEndemp_compl(docenteTD.getEndemp_compl());
    paramsPreCadastroDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
    paramsPreCadastroDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
    paramsPreCadastroDocente.setEndemp_cep(docenteTD.getEndemp_cep());
    paramsPreCadastroDocente.setFone_emp(docenteTD.getFone_emp());
    paramsPreCadastroDocente.setFax_emp(docenteTD.getFax_emp());
    paramsPreCadastroDocente.setE_mail_emp(docenteTD.getE_mail_emp());
    paramsPreCadastroDocente.setCgc_emp(docenteTD.getCgc_emp());
    paramsPreCadastroDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
    paramsPreCadastroDocente.setCategoria(docenteTD.getCategoria());
    paramsPreCadastroDocente.setRe(docenteTD.getRe());
    paramsPreCadastroDocente.setDt_admissao(docenteTD.getDt_admissao());
    paramsPreCadastroDocente.setDt_nasc(docenteTD.getDt_nasc());
    paramsPreCadastroDocente.setSexo(docenteTD.getSexo());
    paramsPreCadastroDocente.setEst_civil(docenteTD.getEst_civil());
    paramsPreCadastroDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
    paramsPreCadastroDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
    paramsPreCadastroDocente.setPais_res(docenteTD.getPais_res());
    paramsPreCadastroDocente.setObs_tel_res(docenteTD.getObs_tel_res());
    paramsPreCadastroDocente.setObs_tel_com(docenteTD.getObs_tel_com());
    paramsPreCadastroDocente.setUrl_particular(docenteTD.getUrl_particular());
    paramsPreCadastroDocente.setUrl_profissional(docenteTD.getUrl_profissional());
    paramsPreCadastroDocente.setPispasep(docenteTD.getPispasep());
    paramsPreCadastroDocente.setEndcom_pais(docenteTD.getEndcom_pais());
    paramsPreCadastroDocente.setPessoa(docenteTD.getPessoa());
    paramsPreCadastroDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
    paramsPreCadastroDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
    paramsPreCadastroDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
    paramsPreCadastroDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
    paramsPreCadastroDocente.setNome_meio(docenteTD.getNome_meio());
    paramsPreCadastroDocente.setSobrenome(docenteTD.getSobrenome());
    paramsPreCadastroDocente.setCod_lattes(docenteTD.getCod_lattes());
    paramsPreCadastroDocente.setWinusuario(docenteTD.getWinusuario());
    paramsPreCadastroDocente.setDt_demissao(docenteTD.getDt_demissao());
    // The procedure may rewrite any field. The copy-back shows those values in the returned TD,
    // but cadastrarDocente discards the return value and inserts the entity as validated.
    A_apri_ly_docente.execute(repositorio, paramsPreCadastroDocente);
    docenteTD.setErro(paramsPreCadastroDocente.getErro());
    docenteTD.setNum_func(paramsPreCadastroDocente.getNum_func());
    docenteTD.setFaculdade(paramsPreCadastroDocente.getFaculdade());
    docenteTD.setDepto(paramsPreCadastroDocente.getDepto());
    docenteTD.setAtivo(paramsPreCadastroDocente.getAtivo());
    docenteTD.setNome_compl(paramsPreCadastroDocente.getNome_compl());
    docenteTD.setNome_abrev(paramsPreCadastroDocente.getNome_abrev());
    docenteTD.setEndereco(paramsPreCadastroDocente.getEndereco());
    docenteTD.setEnd_num(paramsPreCadastroDocente.getEnd_num());
    docenteTD.setEnd_compl(paramsPreCadastroDocente.getEnd_compl());
    docenteTD.setBairro(paramsPreCadastroDocente.getBairro());
    docenteTD.setMunicipio(paramsPreCadastroDocente.getMunicipio());
    docenteTD.setCep(paramsPreCadastroDocente.getCep());
    docenteTD.setFone(paramsPreCadastroDocente.getFone());
    docenteTD.setCpf(paramsPreCadastroDocente.getCpf());
    docenteTD.setRg_tipo(paramsPreCadastroDocente.getRg_tipo());
    docenteTD.setRg_num(paramsPreCadastroDocente.getRg_num());
    docenteTD.setRg_dtexp(paramsPreCadastroDocente.getRg_dtexp());
    docenteTD.setRg_uf(paramsPreCadastroDocente.getRg_uf());
    docenteTD.setRg_emissor(paramsPreCadastroDocente.getRg_emissor());
    docenteTD.setEndcom(paramsPreCadastroDocente.getEndcom());
    docenteTD.setEndcom_num(paramsPreCadastroDocente.getEndcom_num());
    docenteTD.setEndcom_compl(paramsPreCadastroDocente.getEndcom_compl());
    docenteTD.setEndcom_bairro(paramsPreCadastroDocente.getEndcom_bairro());
    docenteTD.setEndcom_municipio(paramsPreCadastroDocente.getEndcom_municipio());
    docenteTD.setEndcom_cep(paramsPreCadastroDocente.getEndcom_cep());
    docenteTD.setFone_com(paramsPreCadastroDocente.getFone_com());
    docenteTD.setPerc_dedic_mens(paramsPreCadastroDocente.getPerc_dedic_mens());
    docenteTD.setE_mail(paramsPreCadastroDocente.getE_mail());
    docenteTD.setMailbox(paramsPreCadastroDocente.getMailbox());
    docenteTD.setTitulacao(paramsPreCadastroDocente.getTitulacao());
    docenteTD.setAtuacao_profis(paramsPreCadastroDocente.getAtuacao_profis());
    docenteTD.setObs(paramsPreCadastroDocente.getObs());
    docenteTD.setCprof_num(paramsPreCadastroDocente.getCprof_num());
    docenteTD.setCprof_serie(paramsPreCadastroDocente.getCprof_serie());
    docenteTD.setCprof_dataexp(paramsPreCadastroDocente.getCprof_dataexp());
    docenteTD.setCprof_uf(paramsPreCadastroDocente.getCprof_uf());
    docenteTD.setHab_tac(paramsPreCadastroDocente.getHab_tac());
    docenteTD.setSenha_dol(paramsPreCadastroDocente.getSenha_dol());
    docenteTD.setCelular(paramsPreCadastroDocente.getCelular());
    docenteTD.setFax_res(paramsPreCadastroDocente.getFax_res());
    docenteTD.setFax_com(paramsPreCadastroDocente.getFax_com());
    docenteTD.setNome_empresa(paramsPreCadastroDocente.getNome_empresa());
    docenteTD.setE_mail_com(paramsPreCadastroDocente.getE_mail_com());
    docenteTD.setBanco(paramsPreCadastroDocente.getBanco());
    docenteTD.setAgencia(paramsPreCadastroDocente.getAgencia());
    docenteTD.setConta_banco(paramsPreCadastroDocente.getConta_banco());
    docenteTD.setTipo_pessoa(paramsPreCadastroDocente.getTipo_pessoa());
    docenteTD.setRazao_social(paramsPreCadastroDocente.getRazao_social());
    docenteTD.setEndemp(paramsPreCadastroDocente.getEndemp());
    docenteTD.setEndemp_num(paramsPreCadastroDocente.getEndemp_num());
    docenteTD.setEndemp_compl(paramsPreCadastroDocente.getEndemp_compl());
    docenteTD.setEndemp_bairro(paramsPreCadastroDocente.getEndemp_bairro());
    docenteTD.setEndemp_municipio(paramsPreCadastroDocente.getEndemp_municipio());
    docenteTD.setEndemp_cep(paramsPreCadastroDocente.getEndemp_cep());
    docenteTD.setFone_emp(paramsPreCadastroDocente.getFone_emp());
    docenteTD.setFax_emp(paramsPreCadastroDocente.getFax_emp());
    docenteTD.setE_mail_emp(paramsPreCadastroDocente.getE_mail_emp());
    docenteTD.setCgc_emp(paramsPreCadastroDocente.getCgc_emp());
    docenteTD.setDt_habilit_dol(paramsPreCadastroDocente.getDt_habilit_dol());
    docenteTD.setCategoria(paramsPreCadastroDocente.getCategoria());
    docenteTD.setRe(paramsPreCadastroDocente.getRe());
    docenteTD.setDt_admissao(paramsPreCadastroDocente.getDt_admissao());
    docenteTD.setDt_nasc(paramsPreCadastroDocente.getDt_nasc());
    docenteTD.setSexo(paramsPreCadastroDocente.getSexo());
    docenteTD.setEst_civil(paramsPreCadastroDocente.getEst_civil());
    docenteTD.setDt_ult_titulo(paramsPreCadastroDocente.getDt_ult_titulo());
    docenteTD.setFechar_turma_internet(paramsPreCadastroDocente.getFechar_turma_internet());
    docenteTD.setPais_res(paramsPreCadastroDocente.getPais_res());
    docenteTD.setObs_tel_res(paramsPreCadastroDocente.getObs_tel_res());
    docenteTD.setObs_tel_com(paramsPreCadastroDocente.getObs_tel_com());
    docenteTD.setUrl_particular(paramsPreCadastroDocente.getUrl_particular());
    docenteTD.setUrl_profissional(paramsPreCadastroDocente.getUrl_profissional());
    docenteTD.setPispasep(paramsPreCadastroDocente.getPispasep());
    docenteTD.setEndcom_pais(paramsPreCadastroDocente.getEndcom_pais());
    docenteTD.setPessoa(paramsPreCadastroDocente.getPessoa());
    docenteTD.setContrato_trabalho(paramsPreCadastroDocente.getContrato_trabalho());
    docenteTD.setRegime_trabalho(paramsPreCadastroDocente.getRegime_trabalho());
    docenteTD.setOutra_faculdade(paramsPreCadastroDocente.getOutra_faculdade());
    docenteTD.setPrimeiro_nome(paramsPreCadastroDocente.getPrimeiro_nome());
    docenteTD.setNome_meio(paramsPreCadastroDocente.getNome_meio());
    docenteTD.setSobrenome(paramsPreCadastroDocente.getSobrenome());
    docenteTD.setCod_lattes(paramsPreCadastroDocente.getCod_lattes());
    docenteTD.setWinusuario(paramsPreCadastroDocente.getWinusuario());
    docenteTD.setDt_demissao(paramsPreCadastroDocente.getDt_demissao());

    // erro is the only value inspected. A non-empty one aborts the registration before the insert,
    // and because LyceumException is unchecked the transaction rolls back.
    if (!Validacoes.ehNullOuVazio(docenteTD.getErro())) {
      throw new LyceumException(docenteTD.getErro());
    }
    return docenteTD;
  }

	/**
	 * Post-registration step for a faculty member: copies the teacher's data into
	 * the stored-procedure parameter object, runs the procedure, copies the results
	 * back, and raises an error if the procedure reported one.
	 */
	@SuppressWarnings("unused")
	@EP(substitui=true)
	private DocenteTD epPosCadastroDocente(DocenteTD docenteTD) {
		
		// Runs after the insert. An erro value still throws here, and since the exception is
		// unchecked the surrounding transaction undoes the insert.
		if(docenteTD == null) docenteTD = new DocenteTD();
		
		A_apoi_ly_docente.Params paramsPosCadastroDocente = new A_apoi_ly_docente.Params();
		paramsPosCadastroDocente.setNum_func(docenteTD.getNum_func());
		paramsPosCadastroDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPosCadastroDocente.setDepto(docenteTD.getDepto());
		paramsPosCadastroDocente.setAtivo(docenteTD.getAtivo());
		paramsPosCadastroDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPosCadastroDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPosCadastroDocente.setEndereco(docenteTD.getEndereco());
		paramsPosCadastroDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPosCadastroDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPosCadastroDocente.setBairro(docenteTD.getBairro());
		paramsPosCadastroDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPosCadastroDocente.setCep(docenteTD.getCep());
		paramsPosCadastroDocente.setFone(docenteTD.getFone());
		paramsPosCadastroDocente.setCpf(docenteTD.getCpf());
		paramsPosCadastroDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPosCadastroDocente.setRg_num(docenteTD.getRg_num());
		paramsPosCadastroDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPosCadastroDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPosCadastroDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPosCadastroDocente.setEndcom(docenteTD.getEndcom());
		paramsPosCadastroDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPosCadastroDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPosCadastroDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPosCadastroDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPosCadastroDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPosCadastroDocente.setFone_com(docenteTD.getFone_com());
		paramsPosCadastroDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPosCadastroDocente.setE_mail(docenteTD.getE_mail());
		paramsPosCadastroDocente.setMailbox(docenteTD.getMailbox());
		paramsPosCadastroDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPosCadastroDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPosCadastroDocente.setObs(docenteTD.getObs());
		paramsPosCadastroDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPosCadastroDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPosCadastroDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPosCadastroDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPosCadastroDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPosCadastroDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPosCadastroDocente.setCelular(docenteTD.getCelular());
		paramsPosCadastroDocente.setFax_res(docenteTD.getFax_res());
		paramsPosCadastroDocente.setFax_com(docenteTD.getFax_com());
		paramsPosCadastroDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPosCadastroDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPosCadastroDocente.setBanco(docenteTD.getBanco());
		paramsPosCadastroDocente.setAgencia(docenteTD.getAgencia());
		paramsPosCadastroDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPosCadastroDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPosCadastroDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPosCadastroDocente.setEndemp(docenteTD.getEndemp());
		paramsPosCadastroDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPosCadastroDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPosCadastroDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPosCadastroDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPosCadastroDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPosCadastroDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPosCadastroDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPosCadastroDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPosCadastroDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPosCadastroDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPosCadastroDocente.setCategoria(docenteTD.getCategoria());
		paramsPosCadastroDocente.setRe(docenteTD.getRe());
		paramsPosCadastroDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPosCadastroDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPosCadastroDocente.setSexo(docenteTD.getSexo());
		paramsPosCadastroDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPosCadastroDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPosCadastroDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPosCadastroDocente.setPais_res(docenteTD.getPais_res());
		paramsPosCadastroDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPosCadastroDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPosCadastroDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPosCadastroDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPosCadastroDocente.setPispasep(docenteTD.getPispasep());
		paramsPosCadastroDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPosCadastroDocente.setPessoa(docenteTD.getPessoa());
		paramsPosCadastroDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPosCadastroDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPosCadastroDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPosCadastroDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPosCadastroDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPosCadastroDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPosCadastroDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPosCadastroDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPosCadastroDocente.setDt_demissao(docenteTD.getDt_demissao());
		// The field copies on either side of this call follow the same order as the pre-insert
		// hook, so a field added to DocenteTD has to be added to all four copy lists.
		A_apoi_ly_docente.execute(repositorio, paramsPosCadastroDocente);
		docenteTD.setErro(paramsPosCadastroDocente.getErro());
		docenteTD.setNum_func(paramsPosCadastroDocente.getNum_func());
		docenteTD.setFaculdade(paramsPosCadastroDocente.getFaculdade());
		docenteTD.setDepto(paramsPosCadastroDocente.getDepto());
		docenteTD.setAtivo(paramsPosCadastroDocente.getAtivo());
		docenteTD.setNome_compl(paramsPosCadastroDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPosCadastroDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPosCadastroDocente.getEndereco());
		docenteTD.setEnd_num(paramsPosCadastroDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPosCadastroDocente.getEnd_compl());
		docenteTD.setBairro(paramsPosCadastroDocente.getBairro());
		docenteTD.setMunicipio(paramsPosCadastroDocente.getMunicipio());
		docenteTD.setCep(paramsPosCadastroDocente.getCep());
		docenteTD.setFone(paramsPosCadastroDocente.getFone());
		docenteTD.setCpf(paramsPosCadastroDocente.getCpf());
		docenteTD.setRg_tipo(paramsPosCadastroDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPosCadastroDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPosCadastroDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPosCadastroDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPosCadastroDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPosCadastroDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPosCadastroDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPosCadastroDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPosCadastroDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPosCadastroDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPosCadastroDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPosCadastroDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPosCadastroDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPosCadastroDocente.getE_mail());
		docenteTD.setMailbox(paramsPosCadastroDocente.getMailbox());
		docenteTD.setTitulacao(paramsPosCadastroDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPosCadastroDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPosCadastroDocente.getObs());
		docenteTD.setCprof_num(paramsPosCadastroDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPosCadastroDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPosCadastroDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPosCadastroDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPosCadastroDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPosCadastroDocente.getSenha_dol());
		docenteTD.setCelular(paramsPosCadastroDocente.getCelular());
		docenteTD.setFax_res(paramsPosCadastroDocente.getFax_res());
		docenteTD.setFax_com(paramsPosCadastroDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPosCadastroDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPosCadastroDocente.getE_mail_com());
		docenteTD.setBanco(paramsPosCadastroDocente.getBanco());
		docenteTD.setAgencia(paramsPosCadastroDocente.getAgencia());
		docenteTD.setConta_banco(paramsPosCadastroDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPosCadastroDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPosCadastroDocente.getRazao_social());
		docenteTD.setEndemp(paramsPosCadastroDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPosCadastroDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPosCadastroDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPosCadastroDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPosCadastroDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPosCadastroDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPosCadastroDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPosCadastroDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPosCadastroDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPosCadastroDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPosCadastroDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPosCadastroDocente.getCategoria());
		docenteTD.setRe(paramsPosCadastroDocente.getRe());
		docenteTD.setDt_admissao(paramsPosCadastroDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPosCadastroDocente.getDt_nasc());
		docenteTD.setSexo(paramsPosCadastroDocente.getSexo());
		docenteTD.setEst_civil(paramsPosCadastroDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPosCadastroDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPosCadastroDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPosCadastroDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPosCadastroDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPosCadastroDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPosCadastroDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPosCadastroDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPosCadastroDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPosCadastroDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPosCadastroDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPosCadastroDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPosCadastroDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPosCadastroDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPosCadastroDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPosCadastroDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPosCadastroDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPosCadastroDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPosCadastroDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPosCadastroDocente.getDt_demissao());
		if(!Validacoes.ehNullOuVazio(docenteTD.getErro())) throw new LyceumException(docenteTD.getErro());

		return docenteTD;
	}

	/*
	 * Copies the teacher record's fields into the stored-procedure parameters, runs
	 * the procedure, copies the results back, and raises an error when the procedure
	 * reports one.
	 */
	@EP(substitui = true)
	private DocenteTD epPreAlteracaoDocente(DocenteTD docenteTD) {
		// A null TD is replaced by an empty one before the copy.
		if (docenteTD == null)
			docenteTD = new DocenteTD();

		A_apru_ly_docente.Params paramsPreAlteracaoDocente = new A_apru_ly_docente.Params();
		paramsPreAlteracaoDocente.setNum_func(docenteTD.getNum_func());
		paramsPreAlteracaoDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPreAlteracaoDocente.setDepto(docenteTD.getDepto());
		paramsPreAlteracaoDocente.setAtivo(docenteTD.getAtivo());
		paramsPreAlteracaoDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPreAlteracaoDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPreAlteracaoDocente.setEndereco(docenteTD.getEndereco());
		paramsPreAlteracaoDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPreAlteracaoDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPreAlteracaoDocente.setBairro(docenteTD.getBairro());
		paramsPreAlteracaoDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPreAlteracaoDocente.setCep(docenteTD.getCep());
		paramsPreAlteracaoDocente.setFone(docenteTD.getFone());
		paramsPreAlteracaoDocente.setCpf(docenteTD.getCpf());
		paramsPreAlteracaoDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPreAlteracaoDocente.setRg_num(docenteTD.getRg_num());
		paramsPreAlteracaoDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPreAlteracaoDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPreAlteracaoDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPreAlteracaoDocente.setEndcom(docenteTD.getEndcom());
		paramsPreAlteracaoDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPreAlteracaoDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPreAlteracaoDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPreAlteracaoDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPreAlteracaoDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPreAlteracaoDocente.setFone_com(docenteTD.getFone_com());
		paramsPreAlteracaoDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPreAlteracaoDocente.setE_mail(docenteTD.getE_mail());
		paramsPreAlteracaoDocente.setMailbox(docenteTD.getMailbox());
		paramsPreAlteracaoDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPreAlteracaoDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPreAlteracaoDocente.setObs(docenteTD.getObs());
		paramsPreAlteracaoDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPreAlteracaoDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPreAlteracaoDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPreAlteracaoDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPreAlteracaoDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPreAlteracaoDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPreAlteracaoDocente.setCelular(docenteTD.getCelular());
		paramsPreAlteracaoDocente.setFax_res(docenteTD.getFax_res());
		paramsPreAlteracaoDocente.setFax_com(docenteTD.getFax_com());
		paramsPreAlteracaoDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPreAlteracaoDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPreAlteracaoDocente.setBanco(docenteTD.getBanco());
		paramsPreAlteracaoDocente.setAgencia(docenteTD.getAgencia());
		paramsPreAlteracaoDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPreAlteracaoDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPreAlteracaoDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPreAlteracaoDocente.setEndemp(docenteTD.getEndemp());
		paramsPreAlteracaoDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPreAlteracaoDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPreAlteracaoDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPreAlteracaoDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPreAlteracaoDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPreAlteracaoDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPreAlteracaoDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPreAlteracaoDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPreAlteracaoDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPreAlteracaoDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPreAlteracaoDocente.setCategoria(docenteTD.getCategoria());
		paramsPreAlteracaoDocente.setRe(docenteTD.getRe());
		paramsPreAlteracaoDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPreAlteracaoDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPreAlteracaoDocente.setSexo(docenteTD.getSexo());
		paramsPreAlteracaoDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPreAlteracaoDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPreAlteracaoDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPreAlteracaoDocente.setPais_res(docenteTD.getPais_res());
		paramsPreAlteracaoDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPreAlteracaoDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPreAlteracaoDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPreAlteracaoDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPreAlteracaoDocente.setPispasep(docenteTD.getPispasep());
		paramsPreAlteracaoDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPreAlteracaoDocente.setPessoa(docenteTD.getPessoa());
		paramsPreAlteracaoDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPreAlteracaoDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPreAlteracaoDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPreAlteracaoDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPreAlteracaoDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPreAlteracaoDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPreAlteracaoDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPreAlteracaoDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPreAlteracaoDocente.setDt_demissao(docenteTD.getDt_demissao());

		// alterarDocente calls this before the merge and ignores the returned TD, so only erro can
		// affect the update.
		A_apru_ly_docente.execute(repositorio, paramsPreAlteracaoDocente);

		docenteTD.setErro(paramsPreAlteracaoDocente.getErro());
		docenteTD.setNum_func(paramsPreAlteracaoDocente.getNum_func());
		docenteTD.setFaculdade(paramsPreAlteracaoDocente.getFaculdade());
		docenteTD.setDepto(paramsPreAlteracaoDocente.getDepto());
		docenteTD.setAtivo(paramsPreAlteracaoDocente.getAtivo());
		docenteTD.setNome_compl(paramsPreAlteracaoDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPreAlteracaoDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPreAlteracaoDocente.getEndereco());
		docenteTD.setEnd_num(paramsPreAlteracaoDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPreAlteracaoDocente.getEnd_compl());
		docenteTD.setBairro(paramsPreAlteracaoDocente.getBairro());
		docenteTD.setMunicipio(paramsPreAlteracaoDocente.getMunicipio());
		docenteTD.setCep(paramsPreAlteracaoDocente.getCep());
		docenteTD.setFone(paramsPreAlteracaoDocente.getFone());
		docenteTD.setCpf(paramsPreAlteracaoDocente.getCpf());
		docenteTD.setRg_tipo(paramsPreAlteracaoDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPreAlteracaoDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPreAlteracaoDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPreAlteracaoDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPreAlteracaoDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPreAlteracaoDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPreAlteracaoDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPreAlteracaoDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPreAlteracaoDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPreAlteracaoDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPreAlteracaoDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPreAlteracaoDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPreAlteracaoDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPreAlteracaoDocente.getE_mail());
		docenteTD.setMailbox(paramsPreAlteracaoDocente.getMailbox());
		docenteTD.setTitulacao(paramsPreAlteracaoDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPreAlteracaoDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPreAlteracaoDocente.getObs());
		docenteTD.setCprof_num(paramsPreAlteracaoDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPreAlteracaoDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPreAlteracaoDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPreAlteracaoDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPreAlteracaoDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPreAlteracaoDocente.getSenha_dol());
		docenteTD.setCelular(paramsPreAlteracaoDocente.getCelular());
		docenteTD.setFax_res(paramsPreAlteracaoDocente.getFax_res());
		docenteTD.setFax_com(paramsPreAlteracaoDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPreAlteracaoDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPreAlteracaoDocente.getE_mail_com());
		docenteTD.setBanco(paramsPreAlteracaoDocente.getBanco());
		docenteTD.setAgencia(paramsPreAlteracaoDocente.getAgencia());
		docenteTD.setConta_banco(paramsPreAlteracaoDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPreAlteracaoDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPreAlteracaoDocente.getRazao_social());
		docenteTD.setEndemp(paramsPreAlteracaoDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPreAlteracaoDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPreAlteracaoDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPreAlteracaoDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPreAlteracaoDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPreAlteracaoDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPreAlteracaoDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPreAlteracaoDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPreAlteracaoDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPreAlteracaoDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPreAlteracaoDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPreAlteracaoDocente.getCategoria());
		docenteTD.setRe(paramsPreAlteracaoDocente.getRe());
		docenteTD.setDt_admissao(paramsPreAlteracaoDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPreAlteracaoDocente.getDt_nasc());
		docenteTD.setSexo(paramsPreAlteracaoDocente.getSexo());
		docenteTD.setEst_civil(paramsPreAlteracaoDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPreAlteracaoDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPreAlteracaoDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPreAlteracaoDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPreAlteracaoDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPreAlteracaoDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPreAlteracaoDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPreAlteracaoDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPreAlteracaoDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPreAlteracaoDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPreAlteracaoDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPreAlteracaoDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPreAlteracaoDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPreAlteracaoDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPreAlteracaoDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPreAlteracaoDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPreAlteracaoDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPreAlteracaoDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPreAlteracaoDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPreAlteracaoDocente.getDt_demissao());

		// A non-empty erro stops the update before the merge happens.
		if (!Validacoes.ehNullOuVazio(docenteTD.getErro()))
			throw new LyceumException(docenteTD.getErro());

		return docenteTD;
	}


	
	/**
	 * Same copy-in, execute and copy-out routine with A_apou_ly_docente. alterarDocente calls it
	 * after the flush, so an erro value throws and the transaction undoes the already-written
	 * update.
	 */
	@EP(substitui = true)
	private DocenteTD epPosAlteracaoDocente(DocenteTD docenteTD)
	{
		// A null TD is replaced by an empty one before the copy.
		if (docenteTD == null) docenteTD = new DocenteTD();

		A_apou_ly_docente.Params paramsPosAlteracaoDocente = new A_apou_ly_docente.Params();
		paramsPosAlteracaoDocente.setNum_func(docenteTD.getNum_func());
		paramsPosAlteracaoDocente.setFaculdade(docenteTD.getFaculdade());
		paramsPosAlteracaoDocente.setDepto(docenteTD.getDepto());
		paramsPosAlteracaoDocente.setAtivo(docenteTD.getAtivo());
		paramsPosAlteracaoDocente.setNome_compl(docenteTD.getNome_compl());
		paramsPosAlteracaoDocente.setNome_abrev(docenteTD.getNome_abrev());
		paramsPosAlteracaoDocente.setEndereco(docenteTD.getEndereco());
		paramsPosAlteracaoDocente.setEnd_num(docenteTD.getEnd_num());
		paramsPosAlteracaoDocente.setEnd_compl(docenteTD.getEnd_compl());
		paramsPosAlteracaoDocente.setBairro(docenteTD.getBairro());
		paramsPosAlteracaoDocente.setMunicipio(docenteTD.getMunicipio());
		paramsPosAlteracaoDocente.setCep(docenteTD.getCep());
		paramsPosAlteracaoDocente.setFone(docenteTD.getFone());
		paramsPosAlteracaoDocente.setCpf(docenteTD.getCpf());
		paramsPosAlteracaoDocente.setRg_tipo(docenteTD.getRg_tipo());
		paramsPosAlteracaoDocente.setRg_num(docenteTD.getRg_num());
		paramsPosAlteracaoDocente.setRg_dtexp(docenteTD.getRg_dtexp());
		paramsPosAlteracaoDocente.setRg_uf(docenteTD.getRg_uf());
		paramsPosAlteracaoDocente.setRg_emissor(docenteTD.getRg_emissor());
		paramsPosAlteracaoDocente.setEndcom(docenteTD.getEndcom());
		paramsPosAlteracaoDocente.setEndcom_num(docenteTD.getEndcom_num());
		paramsPosAlteracaoDocente.setEndcom_compl(docenteTD.getEndcom_compl());
		paramsPosAlteracaoDocente.setEndcom_bairro(docenteTD.getEndcom_bairro());
		paramsPosAlteracaoDocente.setEndcom_municipio(docenteTD.getEndcom_municipio());
		paramsPosAlteracaoDocente.setEndcom_cep(docenteTD.getEndcom_cep());
		paramsPosAlteracaoDocente.setFone_com(docenteTD.getFone_com());
		paramsPosAlteracaoDocente.setPerc_dedic_mens(docenteTD.getPerc_dedic_mens());
		paramsPosAlteracaoDocente.setE_mail(docenteTD.getE_mail());
		paramsPosAlteracaoDocente.setMailbox(docenteTD.getMailbox());
		paramsPosAlteracaoDocente.setTitulacao(docenteTD.getTitulacao());
		paramsPosAlteracaoDocente.setAtuacao_profis(docenteTD.getAtuacao_profis());
		paramsPosAlteracaoDocente.setObs(docenteTD.getObs());
		paramsPosAlteracaoDocente.setCprof_num(docenteTD.getCprof_num());
		paramsPosAlteracaoDocente.setCprof_serie(docenteTD.getCprof_serie());
		paramsPosAlteracaoDocente.setCprof_dataexp(docenteTD.getCprof_dataexp());
		paramsPosAlteracaoDocente.setCprof_uf(docenteTD.getCprof_uf());
		paramsPosAlteracaoDocente.setHab_tac(docenteTD.getHab_tac());
		paramsPosAlteracaoDocente.setSenha_dol(docenteTD.getSenha_dol());
		paramsPosAlteracaoDocente.setCelular(docenteTD.getCelular());
		paramsPosAlteracaoDocente.setFax_res(docenteTD.getFax_res());
		paramsPosAlteracaoDocente.setFax_com(docenteTD.getFax_com());
		paramsPosAlteracaoDocente.setNome_empresa(docenteTD.getNome_empresa());
		paramsPosAlteracaoDocente.setE_mail_com(docenteTD.getE_mail_com());
		paramsPosAlteracaoDocente.setBanco(docenteTD.getBanco());
		paramsPosAlteracaoDocente.setAgencia(docenteTD.getAgencia());
		paramsPosAlteracaoDocente.setConta_banco(docenteTD.getConta_banco());
		paramsPosAlteracaoDocente.setTipo_pessoa(docenteTD.getTipo_pessoa());
		paramsPosAlteracaoDocente.setRazao_social(docenteTD.getRazao_social());
		paramsPosAlteracaoDocente.setEndemp(docenteTD.getEndemp());
		paramsPosAlteracaoDocente.setEndemp_num(docenteTD.getEndemp_num());
		paramsPosAlteracaoDocente.setEndemp_compl(docenteTD.getEndemp_compl());
		paramsPosAlteracaoDocente.setEndemp_bairro(docenteTD.getEndemp_bairro());
		paramsPosAlteracaoDocente.setEndemp_municipio(docenteTD.getEndemp_municipio());
		paramsPosAlteracaoDocente.setEndemp_cep(docenteTD.getEndemp_cep());
		paramsPosAlteracaoDocente.setFone_emp(docenteTD.getFone_emp());
		paramsPosAlteracaoDocente.setFax_emp(docenteTD.getFax_emp());
		paramsPosAlteracaoDocente.setE_mail_emp(docenteTD.getE_mail_emp());
		paramsPosAlteracaoDocente.setCgc_emp(docenteTD.getCgc_emp());
		paramsPosAlteracaoDocente.setDt_habilit_dol(docenteTD.getDt_habilit_dol());
		paramsPosAlteracaoDocente.setCategoria(docenteTD.getCategoria());
		paramsPosAlteracaoDocente.setRe(docenteTD.getRe());
		paramsPosAlteracaoDocente.setDt_admissao(docenteTD.getDt_admissao());
		paramsPosAlteracaoDocente.setDt_nasc(docenteTD.getDt_nasc());
		paramsPosAlteracaoDocente.setSexo(docenteTD.getSexo());
		paramsPosAlteracaoDocente.setEst_civil(docenteTD.getEst_civil());
		paramsPosAlteracaoDocente.setDt_ult_titulo(docenteTD.getDt_ult_titulo());
		paramsPosAlteracaoDocente.setFechar_turma_internet(docenteTD.getFechar_turma_internet());
		paramsPosAlteracaoDocente.setPais_res(docenteTD.getPais_res());
		paramsPosAlteracaoDocente.setObs_tel_res(docenteTD.getObs_tel_res());
		paramsPosAlteracaoDocente.setObs_tel_com(docenteTD.getObs_tel_com());
		paramsPosAlteracaoDocente.setUrl_particular(docenteTD.getUrl_particular());
		paramsPosAlteracaoDocente.setUrl_profissional(docenteTD.getUrl_profissional());
		paramsPosAlteracaoDocente.setPispasep(docenteTD.getPispasep());
		paramsPosAlteracaoDocente.setEndcom_pais(docenteTD.getEndcom_pais());
		paramsPosAlteracaoDocente.setPessoa(docenteTD.getPessoa());
		paramsPosAlteracaoDocente.setContrato_trabalho(docenteTD.getContrato_trabalho());
		paramsPosAlteracaoDocente.setRegime_trabalho(docenteTD.getRegime_trabalho());
		paramsPosAlteracaoDocente.setOutra_faculdade(docenteTD.getOutra_faculdade());
		paramsPosAlteracaoDocente.setPrimeiro_nome(docenteTD.getPrimeiro_nome());
		paramsPosAlteracaoDocente.setNome_meio(docenteTD.getNome_meio());
		paramsPosAlteracaoDocente.setSobrenome(docenteTD.getSobrenome());
		paramsPosAlteracaoDocente.setCod_lattes(docenteTD.getCod_lattes());
		paramsPosAlteracaoDocente.setWinusuario(docenteTD.getWinusuario());
		paramsPosAlteracaoDocente.setDt_demissao(docenteTD.getDt_demissao());

		// Only erro is checked after this call; the other copied-back fields reach only the
		// returned TD, which the caller ignores.
		A_apou_ly_docente.execute(repositorio, paramsPosAlteracaoDocente);

		docenteTD.setErro(paramsPosAlteracaoDocente.getErro());
		docenteTD.setNum_func(paramsPosAlteracaoDocente.getNum_func());
		docenteTD.setFaculdade(paramsPosAlteracaoDocente.getFaculdade());
		docenteTD.setDepto(paramsPosAlteracaoDocente.getDepto());
		docenteTD.setAtivo(paramsPosAlteracaoDocente.getAtivo());
		docenteTD.setNome_compl(paramsPosAlteracaoDocente.getNome_compl());
		docenteTD.setNome_abrev(paramsPosAlteracaoDocente.getNome_abrev());
		docenteTD.setEndereco(paramsPosAlteracaoDocente.getEndereco());
		docenteTD.setEnd_num(paramsPosAlteracaoDocente.getEnd_num());
		docenteTD.setEnd_compl(paramsPosAlteracaoDocente.getEnd_compl());
		docenteTD.setBairro(paramsPosAlteracaoDocente.getBairro());
		docenteTD.setMunicipio(paramsPosAlteracaoDocente.getMunicipio());
		docenteTD.setCep(paramsPosAlteracaoDocente.getCep());
		docenteTD.setFone(paramsPosAlteracaoDocente.getFone());
		docenteTD.setCpf(paramsPosAlteracaoDocente.getCpf());
		docenteTD.setRg_tipo(paramsPosAlteracaoDocente.getRg_tipo());
		docenteTD.setRg_num(paramsPosAlteracaoDocente.getRg_num());
		docenteTD.setRg_dtexp(paramsPosAlteracaoDocente.getRg_dtexp());
		docenteTD.setRg_uf(paramsPosAlteracaoDocente.getRg_uf());
		docenteTD.setRg_emissor(paramsPosAlteracaoDocente.getRg_emissor());
		docenteTD.setEndcom(paramsPosAlteracaoDocente.getEndcom());
		docenteTD.setEndcom_num(paramsPosAlteracaoDocente.getEndcom_num());
		docenteTD.setEndcom_compl(paramsPosAlteracaoDocente.getEndcom_compl());
		docenteTD.setEndcom_bairro(paramsPosAlteracaoDocente.getEndcom_bairro());
		docenteTD.setEndcom_municipio(paramsPosAlteracaoDocente.getEndcom_municipio());
		docenteTD.setEndcom_cep(paramsPosAlteracaoDocente.getEndcom_cep());
		docenteTD.setFone_com(paramsPosAlteracaoDocente.getFone_com());
		docenteTD.setPerc_dedic_mens(paramsPosAlteracaoDocente.getPerc_dedic_mens());
		docenteTD.setE_mail(paramsPosAlteracaoDocente.getE_mail());
		docenteTD.setMailbox(paramsPosAlteracaoDocente.getMailbox());
		docenteTD.setTitulacao(paramsPosAlteracaoDocente.getTitulacao());
		docenteTD.setAtuacao_profis(paramsPosAlteracaoDocente.getAtuacao_profis());
		docenteTD.setObs(paramsPosAlteracaoDocente.getObs());
		docenteTD.setCprof_num(paramsPosAlteracaoDocente.getCprof_num());
		docenteTD.setCprof_serie(paramsPosAlteracaoDocente.getCprof_serie());
		docenteTD.setCprof_dataexp(paramsPosAlteracaoDocente.getCprof_dataexp());
		docenteTD.setCprof_uf(paramsPosAlteracaoDocente.getCprof_uf());
		docenteTD.setHab_tac(paramsPosAlteracaoDocente.getHab_tac());
		docenteTD.setSenha_dol(paramsPosAlteracaoDocente.getSenha_dol());
		docenteTD.setCelular(paramsPosAlteracaoDocente.getCelular());
		docenteTD.setFax_res(paramsPosAlteracaoDocente.getFax_res());
		docenteTD.setFax_com(paramsPosAlteracaoDocente.getFax_com());
		docenteTD.setNome_empresa(paramsPosAlteracaoDocente.getNome_empresa());
		docenteTD.setE_mail_com(paramsPosAlteracaoDocente.getE_mail_com());
		docenteTD.setBanco(paramsPosAlteracaoDocente.getBanco());
		docenteTD.setAgencia(paramsPosAlteracaoDocente.getAgencia());
		docenteTD.setConta_banco(paramsPosAlteracaoDocente.getConta_banco());
		docenteTD.setTipo_pessoa(paramsPosAlteracaoDocente.getTipo_pessoa());
		docenteTD.setRazao_social(paramsPosAlteracaoDocente.getRazao_social());
		docenteTD.setEndemp(paramsPosAlteracaoDocente.getEndemp());
		docenteTD.setEndemp_num(paramsPosAlteracaoDocente.getEndemp_num());
		docenteTD.setEndemp_compl(paramsPosAlteracaoDocente.getEndemp_compl());
		docenteTD.setEndemp_bairro(paramsPosAlteracaoDocente.getEndemp_bairro());
		docenteTD.setEndemp_municipio(paramsPosAlteracaoDocente.getEndemp_municipio());
		docenteTD.setEndemp_cep(paramsPosAlteracaoDocente.getEndemp_cep());
		docenteTD.setFone_emp(paramsPosAlteracaoDocente.getFone_emp());
		docenteTD.setFax_emp(paramsPosAlteracaoDocente.getFax_emp());
		docenteTD.setE_mail_emp(paramsPosAlteracaoDocente.getE_mail_emp());
		docenteTD.setCgc_emp(paramsPosAlteracaoDocente.getCgc_emp());
		docenteTD.setDt_habilit_dol(paramsPosAlteracaoDocente.getDt_habilit_dol());
		docenteTD.setCategoria(paramsPosAlteracaoDocente.getCategoria());
		docenteTD.setRe(paramsPosAlteracaoDocente.getRe());
		docenteTD.setDt_admissao(paramsPosAlteracaoDocente.getDt_admissao());
		docenteTD.setDt_nasc(paramsPosAlteracaoDocente.getDt_nasc());
		docenteTD.setSexo(paramsPosAlteracaoDocente.getSexo());
		docenteTD.setEst_civil(paramsPosAlteracaoDocente.getEst_civil());
		docenteTD.setDt_ult_titulo(paramsPosAlteracaoDocente.getDt_ult_titulo());
		docenteTD.setFechar_turma_internet(paramsPosAlteracaoDocente.getFechar_turma_internet());
		docenteTD.setPais_res(paramsPosAlteracaoDocente.getPais_res());
		docenteTD.setObs_tel_res(paramsPosAlteracaoDocente.getObs_tel_res());
		docenteTD.setObs_tel_com(paramsPosAlteracaoDocente.getObs_tel_com());
		docenteTD.setUrl_particular(paramsPosAlteracaoDocente.getUrl_particular());
		docenteTD.setUrl_profissional(paramsPosAlteracaoDocente.getUrl_profissional());
		docenteTD.setPispasep(paramsPosAlteracaoDocente.getPispasep());
		docenteTD.setEndcom_pais(paramsPosAlteracaoDocente.getEndcom_pais());
		docenteTD.setPessoa(paramsPosAlteracaoDocente.getPessoa());
		docenteTD.setContrato_trabalho(paramsPosAlteracaoDocente.getContrato_trabalho());
		docenteTD.setRegime_trabalho(paramsPosAlteracaoDocente.getRegime_trabalho());
		docenteTD.setOutra_faculdade(paramsPosAlteracaoDocente.getOutra_faculdade());
		docenteTD.setPrimeiro_nome(paramsPosAlteracaoDocente.getPrimeiro_nome());
		docenteTD.setNome_meio(paramsPosAlteracaoDocente.getNome_meio());
		docenteTD.setSobrenome(paramsPosAlteracaoDocente.getSobrenome());
		docenteTD.setCod_lattes(paramsPosAlteracaoDocente.getCod_lattes());
		docenteTD.setWinusuario(paramsPosAlteracaoDocente.getWinusuario());
		docenteTD.setDt_demissao(paramsPosAlteracaoDocente.getDt_demissao());

		if (!Validacoes.ehNullOuVazio(docenteTD.getErro()))
		{
			throw new LyceumException(docenteTD.getErro());
		}

		return docenteTD;
	}

	/**
	 * Collects the teachers a coordinator can see. It starts with teachers of course-less turmas
	 * the coordinator coordinates. Then, for each coordinated course, it takes the teachers of
	 * coordinated turmas when verificaSeCoordenadorPossuiTurmasEnsinoBasico or
	 * verificaSeCoordenadorPossuiTurmasGraduacao is true, and otherwise every teacher teaching in
	 * the course.
	 */
	@Override
	public List<DataMap> listarDocentesDoCoordenador(Long codCoordenador)
	{
		// A null coordinator code is rejected before any query.
		Validacoes.validarCampoObrigatorio(codCoordenador, "c\u00f3digo do coordenador");

		List<DataMap> listaDocentesRetorno = new ArrayList<DataMap>();

		// The course-less turmas are added first and do not depend on the course list, so a
		// coordinator with no courses still gets them.
		listaDocentesRetorno.addAll(listarDocentesDeTurmaSemCurso(codCoordenador));

		List<DataMap> listaCursosCoodenador = servicoDisciplina.listarCursosCoordenador(codCoordenador);

		if (Validacoes.validarListaNaoNulaNemVazia(listaCursosCoodenador))
		{

			for (DataMap curso : listaCursosCoodenador)
			{
				// Each course row must carry the keys codCurso and unidadeFisica. A null
				// unidadeFisica drops the faculdade filter in the helper queries.
				String codCurso = (String) curso.get("codCurso");
				String unidadeFisica = (String) curso.get("unidadeFisica");

				if (servicoDisciplina.verificaSeCoordenadorPossuiTurmasEnsinoBasico(codCoordenador, codCurso) ||
					servicoDisciplina.verificaSeCoordenadorPossuiTurmasGraduacao(codCoordenador, codCurso, unidadeFisica))
				{
					listaDocentesRetorno.addAll(listarDocentesDeTurmasGrade(codCoordenador, codCurso, unidadeFisica));
				}
				else
				{
					listaDocentesRetorno.addAll(listarTodosDocentesDoCurso(codCurso, unidadeFisica));
				}
			}
		}

		// A teacher can come back from several courses and from both the course-less and the
		// course queries, so duplicates are removed before returning.
		return Formatador.removeDuplicatesDataMapList(listaDocentesRetorno);
	}

	/**
	 * Obtem o codigo do docente cujo campo informado da LY_DOCENTE contenha o valor dado,
	 * restrito a pessoa informada, caso haja alguma.
	 * @param nomeCampoLyDocente
	 * @param valorCampoLyDocente
	 * @param codPessoa
	 * @return codigo do docente
	 */
	@Override
	@Transactional
	public Long obterCodigoDocentePorCampoLyDocente(String nomeCampoLyDocente, String valorCampoLyDocente, Long codPessoa) {
		// The column name is required, because it is written into the SQL text below.
		Validacoes.validarCampoObrigatorio(nomeCampoLyDocente, "Nome da Campo da Tabela LY_DOCENTE");

		// The column name is spliced into the query, so it is first confirmed to be a column of
		// LY_DOCENTE through the SYSOBJECTS/SYSCOLUMNS catalog. A name that is not a column is
		// refused with regraNegocio.tabela.campo.nao.existe.
		String consultaCampoLyDisciplina = "SELECT 1 FROM SYSOBJECTS obj INNER JOIN SYSCOLUMNS col ON obj.ID = col.ID WHERE obj.NAME = 'LY_DOCENTE' AND col.NAME = :nomeCampo ";

		Map<String, Object> paramNomeCampo = new HashMap<String, Object>();
		paramNomeCampo.put("nomeCampo", nomeCampoLyDocente);

		if (!repositorio.existeRegistroSql(consultaCampoLyDisciplina, paramNomeCampo)) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.tabela.campo.nao.existe",nomeCampoLyDocente,"LY_DOCENTE"));
		}

		String consulta = null;
		
		// FACULDADE is searched on LY_DOCENTE_UNIDADE through the du alias instead of on
		// LY_DOCENTE, although the catalog check above still requires LY_DOCENTE to have that
		// column.
		if(nomeCampoLyDocente.equalsIgnoreCase("FACULDADE")) {
			consulta = new StringBuilder("SELECT d.NUM_FUNC as num_func")
					.append(" FROM LY_DOCENTE d INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC")
					.append(" WHERE (:codPessoa is null OR (:codPessoa is not null AND d.PESSOA = :codPessoa)) AND du.")
					.append(nomeCampoLyDocente)
					.append(" like :valor ")
					.toString();
		} else {
			consulta = new StringBuilder("SELECT NUM_FUNC as num_func")
					.append(" FROM LY_DOCENTE")
					.append(" WHERE (:codPessoa is null OR (:codPessoa is not null AND PESSOA = :codPessoa)) AND ")
					.append(nomeCampoLyDocente)
					.append(" like :valor ")
					.toString();
		}


		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		// The value is wrapped in %, so "abc" matches any value that contains abc. A null value
		// binds null, and LIKE NULL matches no row.
		pars.put("valor", valorCampoLyDocente == null ? null : new StringBuilder("%").append(valorCampoLyDocente).append("%").toString());

		DataMap primeiroDocenteMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// An empty result raises "docente não existe" instead of returning null; otherwise the
		// num_func of the row returned is the answer.
		if(Validacoes.ehNullOuVazio(primeiroDocenteMap)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		}

		return primeiroDocenteMap.getLong("num_func");
	}

	/**
	 * Teachers of turmas with no curso that the coordinator coordinates through
	 * ly_coord_turma_graduacao, limited to teachers with an active unit and turmas whose situation
	 * is not 'Desativada'.
	 */
	private List<DataMap> listarDocentesDeTurmaSemCurso(Long codCoordenador) {

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		// The isnull(d.DT_INI, getDate()) and isnull(d.DT_FIM, getDate()) tests treat a missing
		// start or end date as open, so a coordination with no dates always counts as current.
		parametrosConsulta.put("codCoordenador", codCoordenador);

		// @formatter:off
		return this.repositorio
				.buscarSqlMap(" SELECT distinct "
						+ "         do.num_func as codDocente, "
						+ "        do.nome_compl as nomeDocente, "
						+ "        do.e_mail as email, "
						+ "        t.curso as cursoDocente "
						+ " FROM   ly_turma t, "
						+ "        ly_grade g, "
						+ "        ly_docente do, "
						+ "        ly_aula_docente a , "
						+ "        ly_docente_unidade du, "
						+ "        ly_coord_turma_graduacao d "
						+ " WHERE  t.curso is null "
						+ " AND    g.disciplina = t.disciplina "
						+ " AND    g.disciplina = d.disciplina "
						+ " AND    a.num_func = do.num_func "
						+ " AND    a.disciplina = t.disciplina "
						+ " AND    a.turma = t.turma "
						+ " AND    a.ano = t.ano "
						+ " AND    d.ano = t.ano "
						+ " AND    a.semestre = t.semestre "
						+ " AND    t.semestre = d.periodo "
						+ " AND    t.turma = d.turma  "
						+ " AND    do.num_func = du.num_func "
						+ " AND    du.ativo = 'S' "
						+ " AND    d.num_func = :codCoordenador "
						+ " AND    t.sit_turma <> 'Desativada' "
						+ " AND    isnull(d.DT_INI, getDate() )<= getDate() "
						+ " AND    isnull(d.DT_FIM,  getDate()  )>= getDate() "
						+ " ORDER BY do.nome_compl", parametrosConsulta);
		// @formatter:on			
	}

	/**
	 * UNION of two sources for one course. The first is teachers of turmas in grades the
	 * coordinator coordinates, found through ly_coord_turma by grade_id. The second is teachers of
	 * the course's grade disciplines in turmas coordinated through ly_coord_turma_graduacao within
	 * the date window. UNION also removes rows that appear in both halves.
	 */
	private List<DataMap> listarDocentesDeTurmasGrade(Long codCoordenador, String codCurso, String unidadeFisica) {

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCoordenador", codCoordenador);
		parametrosConsulta.put("codCurso", codCurso);

		// @formatter:off
		StringBuilder consultaSQL = new StringBuilder("SELECT distinct "
				+ "                        d.num_func as codDocente, "
				+ "            d.nome_compl as nomeDocente, "
				+ "            d.e_mail as email, "
				+ "            t.curso as cursoDocente "
				+ "FROM       ly_grade_turma G, "
				+ "            LY_DISCIPLINA disc, "
				+ "            ly_turma t, "
				+ "            ly_docente d, "
				+ "            ly_aula_docente a, "
				+ "            ly_docente_unidade du "
				+ "Where      disc.disciplina=g.disciplina and "
				+ "        t.turma=g.turma and "
				+ "        t.disciplina=g.disciplina and "
				+ "        t.ano=g.ano and "
				+ "        t.semestre=g.semestre and "
				+ "        d.num_func=t.num_func and "
				+ "        a.num_func = d.num_func and "
				+ "        a.disciplina = t.disciplina and "
				+ "        a.turma = t.turma and "
				+ "        a.ano = t.ano and "
				+ "        a.semestre = t.semestre and "
				+ "        d.num_func = du.num_func "
				+ "        and du.ativo = 'S' "
				+ "        and t.sit_turma <> 'Desativada' "
				+ "        and  g.grade_id in (select grade_id "
				+ "                           from ly_coord_turma "
				+ "                          where num_func = :codCoordenador "
				+ "                           and curso = :codCurso) ");
		// The unit filter has to be appended to each half separately, because each half has its
		// own WHERE; the second put stores the same value again.
		if (unidadeFisica != null) {
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		consultaSQL.append( " UNION "
				+ "SELECT distinct "
				+ "              do.num_func as codDocente, "
				+ "             do.nome_compl as nomeDocente, "
				+ "             do.e_mail as email, "
				+ "             t.curso cursoDocente "
				+ "From         ly_turma t, "
				+ "             ly_grade g, "
				+ "             ly_docente do, "
				+ "             ly_aula_docente a , "
				+ "             ly_docente_unidade du, "
				+ "             ly_coord_turma_graduacao d "
				+ "Where        g.curso = :codCurso "
				+ "         and  g.disciplina = t.disciplina "
				+ "          and  g.disciplina = d.disciplina "
				+ "         and  a.num_func = do.num_func "
				+ "         and  a.disciplina = t.disciplina "
				+ "          and  a.turma = t.turma "
				+ "         and  a.ano = t.ano "
				+ "         and  d.ano = t.ano "
				+ "        and  a.semestre = t.semestre "
				+ "        and  t.semestre = d.periodo "
				+ "        and  t.turma = d.turma "
				+ "        and  do.num_func = du.num_func "
				+ "        and  du.ativo = 'S' "
				+ "        and  t.sit_turma <> 'Desativada' "
				+ "        and  d.num_func = :codCoordenador "
				+ "         AND  isnull(d.DT_INI, getDate() ) <= getDate() "
				+ "        AND  isnull(d.DT_FIM,  getDate()  )>= getDate() ");
		
		// @formatter:on

		if (unidadeFisica != null) {
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		consultaSQL.append(" order by " + "      d.nome_compl");

		return this.repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);
	}

	/**
	 * Every teacher with a class in a turma of any discipline in the course's grade, whatever the
	 * coordination. Only teachers with an active unit and turmas not 'Desativada' are kept.
	 */
	private List<DataMap> listarTodosDocentesDoCurso(String codCurso, String unidadeFisica) {

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCurso", codCurso);

		// @formatter:off
		StringBuilder consultaSQL = new StringBuilder("SELECT distinct "
				+ "         isnull(do.num_func,'') as codDocente, "
				+ "         isnull(do.nome_compl,'') as nomeDocente, "
				+ "         isnull(do.e_mail,'') as email "
				+ "FROM     ly_turma t, "
				+ "         ly_grade g, "
				+ "         ly_docente do, "
				+ "         ly_aula_docente a , "
				+ "         ly_docente_unidade du "
				+ "Where    g.curso =:codCurso and "
				+ "     g.disciplina = t.disciplina and "
				+ "     a.num_func = do.num_func and "
				+ "     a.disciplina = t.disciplina and "
				+ "     a.turma = t.turma and "
				+ "     a.ano = t.ano and "
				+ "     a.semestre = t.semestre and "
				+ "     do.num_func = du.num_func and "
				+ "     du.ativo = 'S' "
				+ "     and t.sit_turma <> 'Desativada' ");

		// A null unidadeFisica leaves the faculdade unrestricted.
		if (unidadeFisica != null) {
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		// Sorted by the output alias nomeDocente.
		consultaSQL.append(" ORDER BY nomeDocente ");
		// @formatter:on

		return this.repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);
	}

	/**
	 * Returns true when a LY_DOCENTE row has the given code and false otherwise, as a Boolean
	 * object.
	 */
	@Override
	public Boolean verificarExisteDocente(Long codDocente) {
		Boolean existeDocente = false;

		DataMap parametros = new DataMap();
		parametros.put("codDocente", codDocente);

		// @formatter:off
		String consultaSQL = " SELECT 1 AS existe "
				+ " FROM LY_DOCENTE "
				+ " WHERE NUM_FUNC = :codDocente ";
		// @formatter:on

		DataMap docente = this.repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		if (!Validacoes.ehNullOuVazio(docente)) {
			existeDocente = true;
		}

		return existeDocente;
	}

	@Override
	public List<DataMap> listarDocentesAutoresDaDisciplina(String codDisciplina) {
		// Authors of one discipline from LY_DOCENTE_AUTOR with their percentual. The LEFT JOINs
		// keep author rows that have no matching teacher or mini-currículo, and those rows carry
		// null name columns.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		String consulta = "SELECT DISTINCT da.NUM_FUNC as num_func, da.PERCENTUAL as percentual, d.NOME_COMPL as nome_compl, " +
							"d.NOME_ABREV as nome_abrev, mc.CURRICULO_DESC as curriculo_desc " +
						  "FROM LY_DOCENTE_AUTOR da " +
						  "LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = da.NUM_FUNC " +
						  "LEFT JOIN LY_MINI_CURRICULO mc ON mc.PESSOA = d.PESSOA " +
						  "WHERE da.DISCIPLINA = :codDisciplina ";
		
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("codDisciplina", codDisciplina);
			
		return repositorio.buscarSqlMap(consulta, pars);
	}

	@Override
	public List<DataMap> listarDocentesAutores(String codDisciplina, Long codPessoa, String nomeCompletoDocenteExato,
		String nomeCompletoDocenteLike, String cpfDocente, PaginacaoTD paginacao) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT da.NUM_FUNC as num_func, da.DISCIPLINA as disciplina, da.PERCENTUAL as percentual, d.NOME_COMPL as nome_compl, " +
							 										   "d.NOME_ABREV as nome_abrev, d.CPF as cpf_docente, d.PESSOA as pessoa, p.E_MAIL as e_mail_pessoa " +
						  												"FROM LY_DOCENTE_AUTOR da " +
						  												"LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = da.NUM_FUNC " +
						  												"LEFT JOIN LY_PESSOA p ON p.PESSOA = d.PESSOA ");
		
		// With every filter null, the unfiltered list is returned, optionally paged. Only null
		// counts as absent here, so an empty string still adds its condition.
		if( codDisciplina == null && codPessoa == null && nomeCompletoDocenteExato == null && 
			nomeCompletoDocenteLike == null && cpfDocente == null ) {
			if(paginacao == null) {
				return repositorio.buscarSqlMap(consulta.toString());
			} else {
				return repositorio.buscarSqlMap(consulta.toString(), null, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
			}
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE ");
		// maisDeUmParametro becomes true after the first condition, so later conditions get an AND
		// prefix. With codPessoa and cpfDocente, for example, the clause reads "WHERE d.PESSOA =
		// :codPessoa AND d.CPF = :cpfDocente".
		boolean maisDeUmParametro = false;
		
		if(codDisciplina != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("da.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		
		if(codPessoa != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.PESSOA = :codPessoa ");
			pars.put("codPessoa", codPessoa);
			maisDeUmParametro = true;
		}
		
		if(nomeCompletoDocenteExato != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.NOME_COMPL = :nomeCompletoDocenteExato ");
			pars.put("nomeCompletoDocenteExato", nomeCompletoDocenteExato);
			maisDeUmParametro = true;
		}
		
		if(nomeCompletoDocenteLike != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.NOME_COMPL LIKE :nomeCompletoDocenteLike ");
			// The LIKE name filter is wrapped in %, while nomeCompletoDocenteExato is compared
			// with =.
			pars.put("nomeCompletoDocenteLike", new StringBuilder("%").append(nomeCompletoDocenteLike).append("%").toString());
			maisDeUmParametro = true;
		}
		
		if(cpfDocente != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.CPF = :cpfDocente ");
			pars.put("cpfDocente", cpfDocente);
			maisDeUmParametro = true;
		}
		
		if(paginacao == null) {
			return repositorio.buscarSqlMap(consulta.toString(), pars);
		} else {
			return repositorio.buscarSqlMap( consulta.toString(),
											 pars, 
											 new QueryAttributes( null, 
																  null, 
																  paginacao.getInicio(), 
																  paginacao.getTotal()) );
		}
	}

	/**
	 * Picks the DOnline screen pattern for a teacher. Candidates are the patterns of the teacher's
	 * active units plus the pattern with no unit. Sorting ISNULL(UNIDADE_ENS,'') in descending
	 * order puts unit-specific patterns ahead of the empty default. With units 'A' and 'B', 'B'
	 * comes first; "" means only the unit-less pattern matched.
	 */
	@Override
	public String obterPadraoAcessoDocente(long codDocente) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDocente", codDocente);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT ISNULL(pto.UNIDADE_ENS, '') as padraoAcesso ");
		sql.append(" FROM LY_PADTELA_ONLINE pto ");
		sql.append(" INNER JOIN LY_DOCENTE_UNIDADE du ON pto.UNIDADE_ENS = du.FACULDADE ");
		sql.append("    OR pto.UNIDADE_ENS IS NULL ");
		sql.append(" WHERE pto.SIS = 'DOnline' ");
		sql.append("    AND du.ATIVO = 'S' ");
		sql.append("    AND du.NUM_FUNC = :codDocente ");
		sql.append(" ORDER BY ISNULL(pto.UNIDADE_ENS, '') DESC ");

		// Only the first field of the first row is returned.
		return (String) this.repositorio.buscaPrimeiroCampoSql(sql.toString(), parametros);
	}

	/**
	 * Lookup list with two modes chosen by restrigirHabilitacao. "N" lists teachers with an active
	 * unit. "S" lists teachers enabled for the discipline, leaving out those already recorded in
	 * LY_HISTORICO_DOCENTE for the student's ano, periodo, ordem and discipline.
	 */
	@Override
	public List<DataMap> listarDocenteLov(final String docente, final String nomeDocente,
			final String restrigirHabilitacao, final String aluno, final String disciplina, final String ordem,
			final Short ano, final Byte periodo) {
		final StringBuilder consultaSQL = new StringBuilder();
		DataMap params = new DataMap();
		List<DataMap> dadosDocentesMap;
		Validacoes.validarCampoObrigatorio(restrigirHabilitacao, "Habilitações Docente");

		if (restrigirHabilitacao.equals("N")) {
			params.put("ativo", "S");
			consultaSQL.append(" select distinct d.num_func as docente, d.nome_compl as nomeDocente from "
					+ "ly_docente d inner join ly_docente_unidade du "
					+ " on d.num_func = du.num_func "
					+ " where du.ativo = :ativo ");
		}
		// All five context values are required in "S" mode, because the exclusion subquery uses
		// each of them.
		if (restrigirHabilitacao.equals("S")) {
			Validacoes.validarCampoObrigatorio(aluno, "Aluno");
			Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
			Validacoes.validarCampoObrigatorio(ordem, "Ordem");
			Validacoes.validarCampoObrigatorio(ano, "Ano");
			Validacoes.validarCampoObrigatorio(periodo, "Período");
			
			params.put("aluno", aluno);
			params.put("disciplina", disciplina);
			params.put("periodo", periodo);
			params.put("ordem", ordem);
			params.put("ano", ano);
			
			consultaSQL.append("select distinct d.num_func as docente, d.nome_compl as nomeDocente from ly_docente d inner join ly_habilit_disciplina "
					+ "on d.num_func = ly_habilit_disciplina.num_func "
					+ "where ly_habilit_disciplina.disciplina = :disciplina "
					+ "and d.num_func not in (select doc.num_func from ly_docente doc inner join ly_historico_docente histdoc on histdoc.num_func = doc.num_func "
					+ "where histdoc.aluno = :aluno and histdoc.periodo = :periodo and histdoc.ordem = :ordem and histdoc.ano = :ano and histdoc.disciplina = :disciplina) ");
		}
		// docente is matched exactly as text, while nomeDocente is wrapped in %. Both are appended
		// after whichever base query was chosen.
		if (!Validacoes.ehNullOuVazio(docente)) {
			consultaSQL.append(" and d.num_func = :docente ");
			params.put("docente", docente);
		}
		if (!Validacoes.ehNullOuVazio(nomeDocente)) {
			consultaSQL.append(" and d.nome_compl like :nomeDocente ");
			params.put("nomeDocente", (nomeDocente == null) ? null : new StringBuilder("%").append(nomeDocente).append("%").toString());
		}

		consultaSQL.append(" order by d.nome_compl ");
		
		
		dadosDocentesMap = repositorio.buscarSqlMap(consultaSQL.toString(), params);
		return dadosDocentesMap;
	}

	/**
	 * Teachers filtered by their classes (LY_AULA_DOCENTE), the class's turma and the turma's
	 * course. The LEFT OUTER JOINs keep teachers with no classes when no filter is given, but any
	 * condition on ad, t or c then requires a matching row.
	 */
	@Override
	public List<DataMap> listarDocentesPorCursoAtivo(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso, String ativoStr) {
		
		Map<String, Object> pars = new HashMap<String, Object>();
	
	 StringBuilder SQL = new StringBuilder("SELECT DISTINCT doc.NUM_FUNC AS num_func, doc.NOME_COMPL AS nome_compl FROM LY_DOCENTE doc LEFT OUTER JOIN LY_AULA_DOCENTE ad ON doc.NUM_FUNC = ad.NUM_FUNC LEFT OUTER JOIN LY_TURMA t ON ad.DISCIPLINA = t.DISCIPLINA and ad.turma = t.turma and ad.ano = t.ano and ad.semestre = t.semestre LEFT OUTER JOIN LY_CURSO c ON t.CURSO = c.CURSO WHERE 1 = 1 ");
	 
	 // The outer null test only groups the individual tests below, and each filter still checks
	 // its own argument.
	 if ( codDocente != null || nome_compl != null || codUnidadeEnsino != null || codDisciplina != null || codTurma != null || ano != null || semestre != null || codCurso != null || ativoStr != null){
		 if ( codDocente != null){
			 SQL.append("AND doc.NUM_FUNC = :codDocente ");
			 pars.put("codDocente", codDocente);
		 }
		 if( nome_compl != null){
			 SQL.append("AND doc.NOME_COMPL LIKE :nome_compl ");
			 pars.put("nome_compl", new StringBuilder("%").append(nome_compl).append("%").toString());
		 }
		 if( codUnidadeEnsino!=null){
			 SQL.append("AND ad.FACULDADE = :faculdade ");
			 pars.put("faculdade", codUnidadeEnsino);
		 }
		 if( codDisciplina != null){
			 SQL.append("AND ad.DISCIPLINA = :disciplina ");
			 pars.put("disciplina", codDisciplina);
		 }
		 if( codTurma != null){	 
			 pars.put("turma", codTurma);
			 SQL.append("AND ad.TURMA = :turma ");
		 }
		 if( ano != null){
			 SQL.append("AND ad.ANO = :ano ");
			 pars.put("ano", ano);
		 }
		 if( semestre!=null){
			 SQL.append("AND ad.SEMESTRE = :semestre ");
			 pars.put("semestre", semestre);
		 }
		 if( codCurso!=null){
			 SQL.append("AND t.CURSO = :curso ");
			 pars.put("curso", codCurso);
		 }
		 
		 // ativoStr filters only when it equals "S", keeping teachers whose course is active. Any
		 // other non-null value adds no condition.
		 if( ativoStr!=null){
			 if( ativoStr.equals("S")){ // somente cursos que estão ativos
			 SQL.append("AND c.ATIVO = :ativo ");
			 pars.put("ativo", ativoStr);		
		 	}
		 }
		 
	 }
	 
	 // Sorted by code, not by name.
	 SQL.append("order by doc.NUM_FUNC ");
	 
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Builds the same query and applies the same filter rules as listarDocentesPorCursoAtivo; the
	 * join effects described there hold here too.
	 */
	@Override
	public List<DataMap> listarDocentesGrade(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso, String ativoStr) {
		
		Map<String, Object> pars = new HashMap<String, Object>();
	
	 StringBuilder SQL = new StringBuilder("SELECT DISTINCT doc.NUM_FUNC AS num_func, doc.NOME_COMPL AS nome_compl FROM LY_DOCENTE doc LEFT OUTER JOIN LY_AULA_DOCENTE ad ON doc.NUM_FUNC = ad.NUM_FUNC LEFT OUTER JOIN LY_TURMA t ON ad.DISCIPLINA = t.DISCIPLINA and ad.turma = t.turma and ad.ano = t.ano and ad.semestre = t.semestre LEFT OUTER JOIN LY_CURSO c ON t.CURSO = c.CURSO WHERE 1 = 1 ");
	 
	 if ( codDocente != null || nome_compl != null || codUnidadeEnsino != null || codDisciplina != null || codTurma != null || ano != null || semestre != null || codCurso != null || ativoStr != null){
		 if ( codDocente != null){
			 SQL.append("AND doc.NUM_FUNC = :codDocente ");
			 pars.put("codDocente", codDocente);
		 }
		 if( nome_compl != null){
			 SQL.append("AND doc.NOME_COMPL LIKE :nome_compl ");
			 pars.put("nome_compl", new StringBuilder("%").append(nome_compl).append("%").toString());
		 }
		 if( codUnidadeEnsino!=null){
			 SQL.append("AND ad.FACULDADE = :faculdade ");
			 pars.put("faculdade", codUnidadeEnsino);
		 }
		 if( codDisciplina != null){
			 SQL.append("AND ad.DISCIPLINA = :disciplina ");
			 pars.put("disciplina", codDisciplina);
		 }
		 if( codTurma != null){	 
			 pars.put("turma", codTurma);
			 SQL.append("AND ad.TURMA = :turma ");
		 }
		 if( ano != null){
			 SQL.append("AND ad.ANO = :ano ");
			 pars.put("ano", ano);
		 }
		 if( semestre!=null){
			 SQL.append("AND ad.SEMESTRE = :semestre ");
			 pars.put("semestre", semestre);
		 }
		 if( codCurso!=null){
			 SQL.append("AND t.CURSO = :curso ");
			 pars.put("curso", codCurso);
		 }
		 
		 if( ativoStr!=null){
			 if( ativoStr.equals("S")){ // somente cursos que estão ativos
			 SQL.append("AND c.ATIVO = :ativo ");
			 pars.put("ativo", ativoStr);		
		 	}
		 }
		 
	 }
	 
	 SQL.append("order by doc.NUM_FUNC ");
	 
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Teachers with scheduled classes in one turma. ly_aula_docente is matched to ly_hor_aula on
	 * turno and faculdade as well as the turma key, then to ly_turma; periodo is bound as
	 * :semestre.
	 */
	@Override
	public List<DataMap> obtemDocentes(String disciplina, String turma, Short ano, Byte periodo) {
		Map<String, Object> pars = new HashMap<String, Object>();
		StringBuilder SQL = new StringBuilder("select distinct ad.num_func from ly_aula_docente ad "
				+ "inner join ly_hor_aula ha on ha.disciplina = ad.disciplina and ha.turma = ad.turma and ha.ano = ad.ano and ha.semestre = ad.semestre and ha.turno = ad.turno and ha.faculdade = ad.faculdade "
				+ "inner join ly_turma tur on tur.disciplina = ha.disciplina and tur.turma = ha.turma and tur.ano = ha.ano and tur.semestre = ha.semestre and tur.turno = ha.turno "
				+ "where tur.disciplina = :disciplina and tur.turma = :turma and tur.ano = :ano and tur.semestre = :semestre ");
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		pars.put("semestre", periodo);
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Fetches the photo through pessoa, then docente, then LY_FOTO_DOCENTE. When a person has
	 * several teacher records with photos, only the first row returned is used; null means no
	 * photo.
	 */
	@Override
	public DataMap obterFotoDocente(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		StringBuilder consulta = new StringBuilder(" SELECT fd.FOTO as foto "
				+ " from ly_docente d inner join ly_pessoa p "
				+ " on p.pessoa = d.pessoa "
				+ " inner JOIN LY_FOTO_DOCENTE fd on d.num_func =  fd.num_func "
				+ " WHERE  p.PESSOA = :codPessoa ");
		List<DataMap> listaFotos = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		listaFotos = repositorio.buscarSqlMap(consulta.toString(), pars);
		if (listaFotos != null && !listaFotos.isEmpty()) {
			return listaFotos.get(0);
		}
		return null;
	}
	
	/**
	 * Authenticates by Windows user name among active teachers. No match returns false and more
	 * than one match throws. A single match passes the stored SENHA_DOL to
	 * servicoAutenticacao.validaSenha.
	 */
	@Override
	public boolean autenticarDocentePorWinUsuario(String winUsuario, String senha) {
		Validacoes.validarCampoObrigatorio(winUsuario, "Usuário do Windows");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		
		String consulta = "SELECT SENHA_DOL as senha_dol "  +
						  "FROM LY_DOCENTE "  +
						  "WHERE WINUSUARIO = :winUsuario "  +
						  "AND ATIVO = 'S' ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("winUsuario", winUsuario);
	
		List<DataMap> listaDocentesMap = repositorio.buscarSqlMap(consulta , pars);
		if (listaDocentesMap != null && !listaDocentesMap.isEmpty()) {
			if (listaDocentesMap.size() > 1) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.docente.mais.de.um.docente.com.o.mesmo.winusuario", winUsuario));
			}
			String senhaBanco = listaDocentesMap.get(0).getString("senha_dol");
			return servicoAutenticacao.validaSenha(senhaBanco, senha);
		}
		return false;
	}
	
	/**
	 * DISTINCT folds teachers who have several active departments in the same faculdade into one
	 * row.
	 */
	@Override
	public List<DataMap> listarDocentesAtivosSemRepeticaoDaUnidadeEnsino(String codUnidadeEnsino) {
		
		String consulta = "SELECT DISTINCT " +
				   "   d.NUM_FUNC as num_func, " +
				   "   d.NOME_COMPL as nome_compl " +
				   "FROM LY_DOCENTE d " +
				   "INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC " +
				   "WHERE du.ATIVO = 'S' " +
				   "AND du.FACULDADE = :codUnidadeEnsino ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	/**
	 * Teachers named as the main teacher of a turma (LY_TURMA.NUM_FUNC). Optionally only turmas
	 * present in LY_GRADE_TURMA are used, and a null apenasTurmasComGradeSerie counts as false.
	 */
	@Override
	public List<DataMap> listarDocentesSemRepeticaoDasTurmas(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, Boolean apenasTurmasComGradeSerie) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
					   "   d.NUM_FUNC as num_func, " +
					   "   d.NOME_COMPL as nome_compl " +
					   "FROM LY_DOCENTE d " +
					   "INNER JOIN LY_TURMA t ON t.NUM_FUNC = d.NUM_FUNC " );
		
		if (apenasTurmasComGradeSerie != null && apenasTurmasComGradeSerie) {
			consulta.append( "INNER JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = t.DISCIPLINA " +
							"AND gt.TURMA = t.TURMA " +
							"AND gt.ANO = t.ANO " +
							"AND gt.SEMESTRE = t.SEMESTRE " );
		}
		
		// The grade join is added before this test, so it applies in both the unfiltered and the
		// filtered paths.
		if (ano == null && semestre == null && codTurno == null && codCurso == null && codUnidadeResponsavel == null && codFaculdade == null) {
			return repositorio.buscarSqlMap(consulta.toString());
		} else {
			Map<String, Object> pars = new HashMap<String, Object>();
			// "WHERE 1 = 1" lets each filter append "AND ..." the same way. With ano and codCurso,
			// for example, the clause becomes "WHERE 1 = 1 AND t.ANO = :ano AND t.CURSO =
			// :codCurso".
			consulta.append("WHERE 1 = 1 ");
			if (ano != null) {
				consulta.append("AND ");
				consulta.append("t.ANO = :ano ");
				pars.put("ano", ano);
			}
			if (semestre != null) {
				consulta.append("AND ");
				consulta.append("t.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
			}
			if (codTurno != null) {
				consulta.append("AND ");
				consulta.append("t.TURNO = :codTurno ");
				pars.put("codTurno", codTurno);
			}
			if (codCurso != null) {
				consulta.append("AND ");
				consulta.append("t.CURSO = :codCurso ");
				pars.put("codCurso", codCurso);
			}
			if (codUnidadeResponsavel != null) {
				consulta.append("AND ");
				consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			}
			if (codFaculdade != null) {
				consulta.append("AND ");
				consulta.append("t.FACULDADE = :codFaculdade ");
				pars.put("codFaculdade", codFaculdade);
			}
			
			return repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}
	
	/**
	 * Code and name lookup over VW_DOCENTE. The code is matched exactly, the name contains the
	 * text, and the result is ordered by name; empty values are skipped.
	 */
	@Override
	public List<DataMap> listarDocentesVW(String cod, String nomeCompleto) {

		Map<String, Object> pars = new HashMap<String, Object>();
		String consulta = " SELECT DISTINCT "
				+ "num_func, "
				+ "nome_compl "
				+ " FROM VW_DOCENTE "
				+ " WHERE 1=1 ";

		if (!Validacoes.ehNullOuVazio(cod)) {
			consulta += " and num_func = :cod ";
			pars.put("cod", cod);
		}
		if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
			consulta += " and nome_compl like :nomeCompleto ";
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");

		}

		consulta += " ORDER BY nome_compl ";

		return repositorio.buscarSqlMap(consulta, pars);

	}
	
	/**
	 * Maps one LY_DOCENTE row (d.*) into Ly_docente for a teacher enabled for the discipline who
	 * has an active unit. The query has no ORDER BY, so with several qualifying teachers or units
	 * no particular row is preferred.
	 */
	@Override
	public Ly_docente obterDocenteAtivoHabilitadoDisciplina(String disciplina) {
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
		String consulta = " SELECT d.* " +
				" FROM LY_HABILIT_DISCIPLINA h " +
				" JOIN LY_DOCENTE d ON d.NUM_FUNC = h.NUM_FUNC " +
				" JOIN LY_DOCENTE_UNIDADE du ON d.NUM_FUNC = du.NUM_FUNC " +
				"                           AND du.ATIVO = 'S' " +
        " WHERE h.DISCIPLINA = :disciplina";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);

		return repositorio.buscarResultadoUnicoSQLDTO(consulta, pars, Ly_docente.class);
	}

	/**
	 * Returns Ly_docente_autor objects filled from NUM_FUNC and NOME_COMPL of teachers with an
	 * active unit. The name must match exactly, and results are ordered by name.
	 */
	@Override
	public List<Ly_docente_autor> listarDocentesUnidadeAtivo(String cod, String nomeDocente) {
			
		String sql = "select DISTINCT d.NUM_FUNC, d.NOME_COMPL "+
				  "FROM LY_DOCENTE d "+
  				  "join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC " +
  				  "where du.ATIVO='S' ";
		
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(cod)){
			sql+="and d.NUM_FUNC = :cod ";
			param.put("cod", cod);
		}
		if(!Validacoes.ehNullOuVazio(nomeDocente)){
			sql+="and d.nome_compl = :nomeDocente ";
			param.put("nomeDocente", nomeDocente);
		}
		
		sql+= "ORDER BY d.NOME_COMPL";
		
		return repositorio.buscarSQLDTO(sql, param, Ly_docente_autor.class);
	
	}
	/**
	 * Teachers with an active unit who are enabled for the discipline when one is given. Without a
	 * discipline, any teacher with at least one LY_HABILIT_DISCIPLINA row qualifies, because of
	 * the inner join.
	 */
	@Override
	public List<Ly_docente_autor> listarDocentesHabilitadosDisciplinas(String cod, String nomeDocente, String disciplina) {
		
		String sql = "SELECT DISTINCT hd.NUM_FUNC, d.NOME_COMPL "+
				"FROM LY_DOCENTE d " +
				"JOIN LY_HABILIT_DISCIPLINA hd on d.NUM_FUNC=hd.NUM_FUNC " +
				"join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC " +
				"where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql+="and hd.DISCIPLINA=:disciplina ";
			param.put("disciplina", disciplina);
		}
		
		if(!Validacoes.ehNullOuVazio(cod)){
			sql+="and d.NUM_FUNC = :cod ";
			param.put("cod", cod);
		}
		if(!Validacoes.ehNullOuVazio(nomeDocente)){
			sql+="and d.nome_compl = :nomeDocente ";
			param.put("nomeDocente", nomeDocente);
		}
		
		// The active-unit condition is appended after the optional filters, so it applies on every
		// call.
		sql+= "and du.ATIVO='S' "
				+ "ORDER BY d.NOME_COMPL";
		
		return repositorio.buscarSQLDTO(sql, param, Ly_docente_autor.class);
	
	}

	/**
	 * Adds a teacher-unit assignment using the map keys codigoDocente, faculdade, departamento and
	 * ativo. It checks that the teacher, the faculdade and the faculdade/departamento pair exist,
	 * and that the triple is not already registered.
	 */
	@Override
	public void cadastrarLotacaoDocente(DataMap docenteUnidadeMap){
		boolean ativo = true;
		// Only "N", in any case, makes the assignment inactive; any other text means active. The
		// map must contain "ativo".
		if(docenteUnidadeMap.getString("ativo").equalsIgnoreCase("N")){
			ativo = false;
		}
		
		Docente d = repositorio.buscarPorId(docenteUnidadeMap.getLong("codigoDocente"), Docente.class);
		if(d == null){
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.docente.nao.existe", docenteUnidadeMap.getString("codigoDocente")));
		}
		
		String sql = "SELECT faculdade " +
				  "FROM LY_FACULDADE "+
				  "WHERE FACULDADE = :faculdade";
		
		DataMap param = new DataMap();
		
		param.put("faculdade", docenteUnidadeMap.getString("faculdade"));

		// The faculdade must exist in LY_FACULDADE, and then the departamento must exist under
		// that faculdade in LY_DEPTO.
		if(!repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.faculdade.nao.existe", docenteUnidadeMap.getString("faculdade")));
		}		
		
		sql = "SELECT depto " +
				  "FROM LY_DEPTO "+
				  "WHERE FACULDADE = :faculdade "+
				  "AND DEPTO = :depto";
		
		param = new DataMap();
		
		param.put("faculdade", docenteUnidadeMap.getString("faculdade"));
		param.put("depto", docenteUnidadeMap.getString("departamento"));

		if(!repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.departamento.nao.cadastrado"));	
		}		
		
		DocenteUnidadeId docenteUnidadeId = new DocenteUnidadeId();
		docenteUnidadeId.setFaculdade(docenteUnidadeMap.getString("faculdade"));
		docenteUnidadeId.setDepto(docenteUnidadeMap.getString("departamento"));
		docenteUnidadeId.setNumFunc(docenteUnidadeMap.getLong("codigoDocente"));
	
		DocenteUnidade docenteUnidade = new DocenteUnidade();
		docenteUnidade.setId(docenteUnidadeId);
		docenteUnidade.setAtivo(ativo);
		
		// The duplicate test runs after the entity is built but before the insert, using the same
		// three keys as the composite id.
		Boolean existeDocenteUnidade = verificarExisteDocenteUnidade(docenteUnidadeMap.getString("faculdade"), docenteUnidadeMap.getString("departamento"), docenteUnidadeMap.getLong("codigoDocente"));
		if(existeDocenteUnidade){
			throw new LyceumException(MensagemLyceum.get("O docente já está associado a essa unidade"));
		}
		
		repositorio.inserir(docenteUnidade);
		
	}
	
	/**
	 * Returns true when LY_DOCENTE_UNIDADE already has this faculdade, depto and teacher
	 * combination.
	 */
	@Override
	public Boolean verificarExisteDocenteUnidade(String faculdade, String depto, Long codigoDocente) {
		Boolean existeDocenteUnidade = false;
		DataMap parametros = new DataMap();
		parametros.put("faculdade", faculdade);
		parametros.put("depto", depto);
		parametros.put("codigoDocente", codigoDocente);
		String consultaSQL = "SELECT 1 AS existe FROM LY_DOCENTE_UNIDADE WHERE FACULDADE = :faculdade AND DEPTO = :depto AND NUM_FUNC = :codigoDocente";
		DataMap docente = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(!Validacoes.ehNullOuVazio(docente)){
			existeDocenteUnidade = true;
		}
		
		return existeDocenteUnidade;

	}
	
	/**
	 * Changes ativo on an assignment by building a new DocenteUnidade with the same composite id
	 * and passing it to repositorio.alterar. The entity carries only the id and the flag.
	 */
	@Override
	public void ativarOuInativarLotacaoDocente(DataMap docenteUnidadeMap){
		
		boolean ativo = true;
		if(docenteUnidadeMap.getString("ativo").equalsIgnoreCase("N")){
			ativo = false;
		}
		
		DocenteUnidadeId docenteUnidadeId = new DocenteUnidadeId();
		docenteUnidadeId.setFaculdade(docenteUnidadeMap.getString("faculdade"));
		docenteUnidadeId.setDepto(docenteUnidadeMap.getString("departamento"));
		docenteUnidadeId.setNumFunc(docenteUnidadeMap.getLong("codigoDocente"));
		
		DocenteUnidade docenteUnidade = new DocenteUnidade();
		docenteUnidade.setId(docenteUnidadeId);
		docenteUnidade.setAtivo(ativo);
		
		repositorio.alterar(docenteUnidade);

	}

	/**
	 * Handles a forgotten-password request. It finds the teacher's person by login, then follows
	 * lyceum.donline.tiporecuperarsenha: "reset" records a time-limited code and e-mails a link,
	 * while any other configured value e-mails the SENHA column. The message is queued through
	 * servicoEnvioEmail.
	 */
	@Transactional
	@Override
	public void resetSenhaDocente(String login, String path) {
		
		Validacoes.validarCampoObrigatorio(login, "Login");
		
		String sql = "  SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA " + 
				  "  FROM LY_DOCENTE D " + 
				  "  JOIN LY_PESSOA P ON (D.PESSOA = P.PESSOA) " +
				  "  WHERE ( ";         
		
		DataMap params = new DataMap();
		
		// A numeric login is compared with both NUM_FUNC and CPF; any other login is compared with
		// the person's e-mail.
		if(Validacoes.ehNumerico(login)){
			sql+="     D.NUM_FUNC = :login " + 
				  "  OR P.CPF = :login ";
			
			Long loginNum = Long.parseLong(login); 	
			params.put("login", loginNum);
		} else {
			sql+="    P.E_MAIL = :login ";
		}
		
		sql+=")   "; 
		
		params.put("login", login);
					
		DataMap recurperarSenha = repositorio.buscaResultadoUnicoSql(sql, params);
		
		// The person must have an e-mail, because that is where the message goes.
		if(!Validacoes.ehNullOuVazio(recurperarSenha)){
			
			// E-mail não pode ser vazio
			Validacoes.validarCampoObrigatorio(recurperarSenha.getString("E_MAIL"), "E-mail");
	
			String tipoRecuperarSenha = ConfiguracaoDOnline.get("lyceum.donline.tiporecuperarsenha");
			
			// The UUID text from obterUUIDBase64 is Base64-encoded a second time. That second
			// encoding is what is stored in LY_RESET_SENHA and sent in the link, and
			// cadastrarNovaSenhaDocente looks it up unchanged.
			String codigo = UUIDUtil.obterUUIDBase64();
			
			codigo = Base64.encodeBase64String(codigo.getBytes());
			
			if(!Validacoes.ehNullOuVazio(tipoRecuperarSenha)){
	
				if (tipoRecuperarSenha.equals("reset")) {
	
					String validade = ConfiguracaoDOnline.get("lyceum.donline.validadeRecuperarSenha");
					
					// Validity in hours, passed to DataUtil.somaHoras. For example, "24" puts
					// DATA_EXPIRADO 24 hours after the request; a non-numeric or empty setting
					// leaves 0, so the expiry equals the request time.
					Integer validadeResetSenha = 0;
					
					if(Validacoes.ehNumerico(validade)){
						validadeResetSenha = new Integer(validade); 
					}
					
					Calendar data = new GregorianCalendar();
					Date dataCorrente = new Date();
					data.setTime(dataCorrente);
					
					Ly_reset_senha novo = new Ly_reset_senha();
					novo.setPessoa(recurperarSenha.getLong("PESSOA"));
					novo.setData_pedido(dataCorrente);
					novo.setCodigo(codigo);

					Calendar dtCalendar = DataUtil.somaHoras(data, validadeResetSenha);
					novo.setData_expirado(dtCalendar.getTime());
					novo.setData_alterado(null);
	
					// An unexpired reset for the same person is replaced through alterar instead
					// of getting a second row, so one person does not collect several live codes
					// from this path.
					String sql2 = " SELECT * FROM LY_RESET_SENHA WHERE GETDATE() < DATA_EXPIRADO AND PESSOA = :pessoa ";
	
					DataMap params2 = new DataMap();
					params2.put("pessoa", recurperarSenha.getString("PESSOA"));
	
					Ly_reset_senha velho = repositorio.buscarResultadoUnicoSQLDTO(sql2, params2, Ly_reset_senha.class);
	
					if (Validacoes.ehNullOuVazio(velho)){
						servicoResetSenhaDAO.incluir(novo);
					} else {
						servicoResetSenhaDAO.alterar(velho, novo);
					}
				}
	
		
				EmailLoteTD email = new EmailLoteTD();
						
				String nomeRemetente = ConfiguracaoDOnline.get("lyceum.donline.remetenteRecuperarSenha");
				String emailRemetente = ConfiguracaoDOnline.get("lyceum.donline.emailRecuperarSenha");
				
				// A trailing ":" on path is removed before the configured relative address is
				// appended; "host:" becomes "host".
				if(path.endsWith(":")){
					path = path.substring(0, path.length()-1);
				}
				
				String endRecuperarSenha = path + ConfiguracaoDOnline.get("lyceum.donline.endRecuperarSenha");
				
				email.setNomeRemetente(nomeRemetente);
				email.setEmailRemetente(emailRemetente);
	
				// The mode is tested again to choose the message. "reset" sends the link with
				// ?codigo=; any other configured value sends the SENHA column read by the first
				// query.
				if(!Validacoes.ehNullOuVazio(tipoRecuperarSenha) && tipoRecuperarSenha.equals("reset")){
					email.setMensagem(
							  "Olá, "+ recurperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" 
	
							+ "<br>"
	
							+ "Você solicitou a recuperação de senha. <br>" 
	
							+ "<br>"
	
							+ "Para recuperar sua senha acesse: "
	
							+ endRecuperarSenha + "?codigo=" + codigo
	
							+ "<br>"
	
							+ "<br>"
	
							+ "<br>"
	
							+ "Se você não solicitou sua senha, apenas ignore esse email e nada acontecerá."
	
							+ "<br>"
	
							+ "Importante: nunca divulgue sua senha.");
	
				}else{
					email.setMensagem(
							  "Olá, "+ recurperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" 
							+ "<br>" 
							+ "Você solicitou a recuperação de senha. <br>" 
							+ "<br>"
							+ "A sua senha de Acesso é: " + recurperarSenha.getString("SENHA")
							+ "<br>"
							+ "Importante: nunca divulgue sua senha."
					); 
				 
				} 
	
				email.setAssunto("Recuperação de Senha");
				email.setUsuario("ServicoRecSenha");
				
				// One recipient with zero attempts and the situation "Aguardando Envio"; the
				// actual sending is left to the e-mail queue.
				EmailLoteDestTD emailDest = new EmailLoteDestTD();
	
				emailDest.setEmailDestinatario(recurperarSenha.getString("E_MAIL"));
				emailDest.setNomeDestinatario(recurperarSenha.getString("NOME_COMPL"));
				emailDest.setNumeroTentativas(0);
				emailDest.setPessoa(recurperarSenha.getLong("PESSOA"));
				emailDest.setSitEmailLote("Aguardando Envio");
				
				List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
				listaEmailDest.add(emailDest);
				
				email.setListaEmailLoteDestTD(listaEmailDest);
				
				servicoEnvioEmail.inserirEmailLoteTD(email);
			}else {
				// An empty mode setting fails with a configuration message, after the person has
				// already been found.
				throw new LyceumException("Configurações de recuperar senha não foram informados.");
			}
		}else {
			// An unknown login fails with the "usuário não cadastrado" message.
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.recuperar.senha.usuario.nao.cadastrado"));
		}
	}
	
	/**
	 * Completes a reset. When both passwords match and the code is unused (DATA_ALTERADO null) and
	 * unexpired, it stores the new password for the person's teacher record and marks the code
	 * used by setting DATA_ALTERADO.
	 */
	@Override
	@Transactional
	public void cadastrarNovaSenhaDocente(String codigo, String senha, String repeticaoSenha) {
		Validacoes.validarCampoObrigatorio(codigo, "Código");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		Validacoes.validarCampoObrigatorio(repeticaoSenha, "Repetição de Senha");
		
		// The rest of the work happens only when both entries are equal.
		if (senha.equals(repeticaoSenha)) {
			// Verifica se existe pessoa para o código informado, e se o código ainda não foi utilizado nem expirou
			String sql = " SELECT * FROM LY_RESET_SENHA WHERE CODIGO = :codigo AND DATA_ALTERADO IS NULL AND GETDATE() < DATA_EXPIRADO ";
			DataMap param = new DataMap();
			param.put("codigo", codigo);			
			
			Ly_reset_senha resetVelho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_reset_senha.class);
				
			if (Validacoes.ehNullOuVazio(resetVelho))
				throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.reset.senha.codifo.invalido"));
			
			// When the person has no teacher row, nothing changes and the code stays usable.
			sql = "SELECT * FROM LY_DOCENTE WHERE PESSOA = :pessoa ";
			param = new DataMap();
			param.put("pessoa", resetVelho.getPessoa());
			
			Ly_docente docenteVelho = (Ly_docente) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_docente.class);

			if (!Validacoes.ehNullOuVazio(docenteVelho)) {		
				
				servicoPessoa.setSenhaDocente(senha, docenteVelho.getNum_func());
				
				// Seta que a senha já foi alterada
				Ly_reset_senha resetNovo = new Ly_reset_senha();
				// resetNovo copies every entry of resetVelho through putAll, so only DATA_ALTERADO
				// differs when both are passed to alterar.
				resetNovo.putAll(resetVelho);
				resetNovo.setData_alterado(new Date());
				
				servicoResetSenhaDAO.alterar(resetVelho, resetNovo);
			}
		}
		
	}
	
	/**
	 * Teachers from two sources joined by UNION: those with classes in LY_AULA_DOCENTE, and the
	 * main teachers of turmas with TEM_HORARIO = 'N'. Each filter is appended to both halves with
	 * the same parameter name.
	 */
	@Override
	public List<DataMap> listarDocentes(String codigoDocente, String nomeDocente, String ano, String periodo, String disciplina, String turma) {
		String sql1 = " SELECT DISTINCT AD.NUM_FUNC as CODFUNC, D.NOME_COMPL as NOMEFUNC FROM LY_AULA_DOCENTE AD " 
				+ " INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = AD.NUM_FUNC WHERE 1=1 ";
		String sql2 = " SELECT DISTINCT T.NUM_FUNC as CODFUNC, D.NOME_COMPL as NOMEFUNC FROM LY_TURMA T " 
				+ " INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = T.NUM_FUNC WHERE TEM_HORARIO='N' ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codigoDocente)) {
			// The code is matched with LIKE '%code%', so "12" also matches 312 or 1200.
			sql1 += " AND AD.NUM_FUNC like :codigoDocente ";
			sql2 += " AND T.NUM_FUNC like :codigoDocente ";
			params.put("codigoDocente", "%"+ codigoDocente +"%");
		}
		if (!Validacoes.ehNullOuVazio(nomeDocente)) {
			// The unqualified columns (NOME_COMPL, ANO, SEMESTRE, DISCIPLINA, TURMA) resolve by
			// name within each half, and periodo is compared with SEMESTRE.
			sql1 += " AND NOME_COMPL like :nomeDocente ";
			sql2 += " AND NOME_COMPL like :nomeDocente ";
			params.put("nomeDocente", "%"+ nomeDocente +"%");
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql1 += " AND ANO = :ano ";
			sql2 += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql1 += " AND SEMESTRE = :periodo ";
			sql2 += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql1 += " AND DISCIPLINA = :disciplina ";
			sql2 += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql1 += " AND TURMA = :turma ";
			sql2 += " AND TURMA = :turma ";
			params.put("turma", turma);
		}
		
		// The ORDER BY after the second half sorts the whole UNION result by CODFUNC.
		sql1 += " UNION " + sql2 + " ORDER BY CODFUNC ";
		
		return repositorio.buscarSqlMap(sql1, params);
	}
	
	/**
	 * Code and "code - descrição" pairs from LY_MOTIVO_TAC, returned unsorted.
	 */
	@Override
	public List<DataMap> listarMotivosTAC() {
		String sql = " SELECT HAB_TAC AS cod, HAB_TAC + ' - ' + DESCRICAO AS codDesc \n FROM LY_MOTIVO_TAC";
		
		return repositorio.buscarSqlMap(sql); 
	}
	
	
	/**
	 * Returns one teacher's mailbox, e-mail, hab_tac, DOL date and the dbo.Decrypt(SENHA_DOL)
	 * value aliased SENHA, read from VW_DOCENTE. An empty code skips the query and returns an
	 * empty DataMap.
	 */
	@Override
	public DataMap listarDadosDocente(String docente) {
		String sql = " SELECT NUM_FUNC, MAILBOX, E_MAIL, HAB_TAC, DT_HABILIT_DOL, dbo.Decrypt(SENHA_DOL) AS SENHA \n FROM VW_DOCENTE \n WHERE 1 = 1 \n";
		
		DataMap retorno = new DataMap();
		Map<String, Object> params = new HashMap<String, Object>();
		
		// código do docente
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND NUM_FUNC = :docente";
			params.put("docente", docente);
			retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		}
		
		return retorno;
	}
	
	/**
	 * Overwrites E_MAIL, MAILBOX, HAB_TAC and DT_HABILIT_DOL with a native UPDATE, without the
	 * entity validation that alterarDocente applies. A null argument sets its column to NULL.
	 */
	@Override
	@Transactional
	public void alterarDadosDocente(Long docente, String mailbox, String email, String habTac, Date habTacData) {
		
		Validacoes.validarCampoObrigatorio(docente, "código do docente");
		
		String sqlUpdate = " UPDATE LY_DOCENTE \n SET E_MAIL = :email, MAILBOX = :mailbox, HAB_TAC = :habTac, DT_HABILIT_DOL = :habTacData \n WHERE NUM_FUNC = :docente ";
		
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("docente", docente);
		params.put("mailbox", mailbox);
		params.put("email", email);
		params.put("habTac", habTac);
		params.put("habTacData", habTacData);
		
		repositorio.executaSQL(sqlUpdate, params);
	}
	

}
