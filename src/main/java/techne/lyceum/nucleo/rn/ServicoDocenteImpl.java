package techne.lyceum.nucleo.rn;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * Spring bean "servicoDocente": registers, updates, removes and queries teachers in LY_DOCENTE.
 * The write methods share one order: map to entity, validate, build the DocenteTD, run the pre
 * hook, persist, then run the post hook.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente 
{
	
	// TIPO DE GERAÇÃO DO NUMÉRO DE FUNCIONARIO
	private static final String TIPO_GERACAO_NUM_FUNC = "NUM_FUNC";
	// BASE DE GERAÇÃO DO NUMÉRO DE FUNCIONARIO
	private static final String BASE_GERACAO_NUM_FUNC = "0";
	private static final Byte MAX_T_NUMERO_GRANDE = (byte) 14;
	
	private static final String TIPO_PESSOA_PESSOA_JURIDICA = "PJ";
	

	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoNumeracao servicoNumeracao;
	private ServicoPais servicoPais;
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	private ServicoDisciplina servicoDisciplina;
	private ServicoAutenticacao servicoAutenticacao;
	
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;
	
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	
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
	
	@Override
	@Transactional
	public Long cadastrarDocente(DataMap docenteMap) 
	{
		if(docenteMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.cadastro.dados.nao.informados"));
		}

		Docente d = new Docente();
		
		// The populated entity comes back from the converter and replaces d, so the later steps
		// use the returned instance.
		d = ConversorMapEntidade.mapParaEntidade(docenteMap, d);
		
		// VALIDANDO Docente
		validaDocente(d, docenteMap, TipoValidacao.insercao);	

		DocenteTD docenteTD = mapearDocenteMapParaDocenteTD(d, docenteMap);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPreCadastroDocente(docenteTD);
		
		// The post hook below needs the row to exist. It runs inside the same transaction as this
		// insert.
		Docente novoDocente = (Docente) repositorio.inserir(d);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPosCadastroDocente(docenteTD);
		
		// The number is read from the entity returned by inserir, not from the map.
		return novoDocente.getNumFunc();
	}

	@Override
	@Transactional
	public void alterarDocente(DataMap docenteMap)
	{
		if(docenteMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.alteracao.dados.nao.informados"));
		}

		// The key comes from the map itself. Without it there is no row to load.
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
		
		ConversorMapEntidade.mapParaEntidade(docenteMap, d);

		validaDocente(d, docenteMap, TipoValidacao.atualizacao);

		DocenteTD docenteTD = mapearDocenteMapParaDocenteTD(d, docenteMap);
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPreAlteracaoDocente(docenteTD);
		
		// Merge and flush happen before the post hook. This way database errors surface first, and
		// the hook runs against the stored state.
		repositorio.merge(d);
		repositorio.flush();
		
		// Possível trecho de código baseado no valor de algum parâmetro de Instalação.
		epPosAlteracaoDocente(docenteTD);
	}

	@Override
	@Transactional
	public void removerDocente(Long numFunc)
	{
		if(numFunc == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Docente"), "numFunc");
		}
		
		// Validation for removal receives only numFunc in the map.
		DataMap docenteMap = new DataMap();
		docenteMap.put("numFunc", numFunc);
		
		// If no teacher has this number, d is null and is passed to validaDocente as is.
		Docente d = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		
		validaDocente(d, docenteMap, TipoValidacao.remocao);
		
		// Dependent records are removed before the teacher row, so references to it do not block
		// the delete.
		removeDependenciasDocente(numFunc);
		
		repositorio.remover(d);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarDocentes(Long numFunc, String nomeCompleto, String codFaculdade, List<String> listaDisciplinasHabilitadas, String nomeDisciplinaHabilitada, String codFaculdadeUnidadeDocente, String codDeptoUnidadeDocente, Boolean unidadeDocenteAtiva, String cpfPessoa, String nomeMunicipioDocente, String ufMunicipioDocente, String codTurmaDisciplinaLike, String codPessoa, String miniCurriculo, String turmaDisciplinaAuxiliar, Short grauMinimo, List<String> pessoas, PaginacaoTD paginacao)
	{
		String consulta = "";

		// DISTINCT is needed because the LEFT JOINs to habilitations, units, curricula and
		// auxiliaries can return one row per match for the same teacher. Each filter uses the form
		// "(:p is not null and cond) or :p is null", so a null argument turns that filter off.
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
			StringBuilder disciplinasHabilitadas = new StringBuilder();
			for (int i=0; i<listaDisciplinasHabilitadas.size(); i++) {
				if (i>0) {
					disciplinasHabilitadas.append(", ");
				}
				disciplinasHabilitadas.append(":disciplinaHabilitada").append(i);
				pars.put("disciplinaHabilitada" + i, String.valueOf(listaDisciplinasHabilitadas.get(i)));
			}
			// The IN list uses one numbered named parameter per code. For example, two codes give
			// "in (:disciplinaHabilitada0, :disciplinaHabilitada1)". A null or empty list skips
			// the clause, because "in ()" is not valid SQL.
			consulta = new StringBuilder(consulta).append(" AND disc.DISCIPLINA in (").append(disciplinasHabilitadas).append(") ").toString();
		}
	
		if (pessoas != null && !pessoas.isEmpty()) {
			StringBuilder codigoPessoas = new StringBuilder();
			for (int i=0; i<pessoas.size(); i++) {
				if (i>0) {
					codigoPessoas.append(", ");
				}
				codigoPessoas.append(":codigoPessoa").append(i);
				pars.put("codigoPessoa" + i, String.valueOf(pessoas.get(i)));
			}
			// Same numbered-parameter scheme as the discipline list, this time against p.PESSOA.
			// With no codes, the teacher's person is not restricted.
			consulta = new StringBuilder(consulta).append(" AND p.PESSOA in (").append(codigoPessoas).append(") ").toString();
		}
				
		// ORDER BY must stay last, after the optional IN clauses. Every clause before it ends with
		// a space, so no separator is added here.
		consulta = new StringBuilder(consulta).append("ORDER BY d.NOME_COMPL").toString();

		pars.put("numFunc", numFunc);
		// LIKE filters are wrapped in % for a substring match, so "Silva" becomes "%Silva%". Null
		// stays null so the filter stays off.
		pars.put("nomeCompleto", nomeCompleto == null ? null : (new StringBuilder("%").append(nomeCompleto).append("%").toString()));
		pars.put("codFaculdade", codFaculdade == null ? null : (new StringBuilder("%").append(codFaculdade).append("%").toString()));
		pars.put("nomeDisciplinaHabilitada", nomeDisciplinaHabilitada == null ? null : (new StringBuilder("%").append(nomeDisciplinaHabilitada).append("%").toString()));
		pars.put("codFaculdadeUnidadeDocente", codFaculdadeUnidadeDocente == null ? null : (new StringBuilder("%").append(codFaculdadeUnidadeDocente).append("%").toString()));
		pars.put("codDeptoUnidadeDocente", codDeptoUnidadeDocente == null ? null : (new StringBuilder("%").append(codDeptoUnidadeDocente).append("%").toString()));
		// The unit-active filter applies whenever this converted value is not null.
		pars.put("unidadeDocenteAtiva", Formatador.toSN(unidadeDocenteAtiva));
		// CPF, person code, municipality name and UF are compared with "=", so these get no
		// wildcards.
		pars.put("cpfPessoa", cpfPessoa);
		pars.put("codPessoa", codPessoa);
		pars.put("nomeMunicipioDocente", nomeMunicipioDocente);
		pars.put("ufMunicipioDocente", ufMunicipioDocente);
		pars.put("codTurmaDisciplinaLike", codTurmaDisciplinaLike == null ? null : (new StringBuilder("%").append(codTurmaDisciplinaLike).append("%").toString()));
		pars.put("miniCurriculo", miniCurriculo == null ? null : (new StringBuilder("%").append(miniCurriculo).append("%").toString()));
		pars.put("turmaDisciplinaAuxiliar", turmaDisciplinaAuxiliar == null ? null : (new StringBuilder("%").append(turmaDisciplinaAuxiliar).append("%").toString()));
		pars.put("grauMinimo", grauMinimo);

		List<DataMap> dadosDocentesMap = null;
		
		// Without paging, all matching rows are returned. With paging, only the window from
		// getInicio() of size getTotal() is returned.
		if (paginacao == null) {
			dadosDocentesMap = repositorio.buscarSqlMap(consulta, pars);
		} else {
			dadosDocentesMap = repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}
		
		return dadosDocentesMap;
	}

	@Override
	@Transactional
	public DataMap obterDocente(Long numFunc) 
	{
		// Only the teacher table is read here, with no joins. At most one row matches the key.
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

		// A null numFunc matches no row, because "= null" is never true in SQL.
		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	@Override
	@Transactional
	public String obterNomeCompletoDoDocente(Long numFunc)
	{
		// A null or empty number returns null without querying.
		if(Validacoes.ehNullOuVazio(numFunc)) return null;
		
		String consulta = "SELECT NOME_COMPL as nome_compl FROM LY_DOCENTE WHERE NUM_FUNC = :numFunc ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		DataMap docenteMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		// Returns null when no teacher has this number.
		return docenteMap == null ? null : docenteMap.getString("nome_compl");
	}


	@Override
	public List<DataMap> listarDocentesTodas(String cod, String nomeCompleto) 
	{
		Map<String, Object> pars = new HashMap<>();
		
		// "1 = 1" lets each optional filter be appended with " and". The listed name prefers
		// nome_social over nome_compl. nome_categ always uses nome_compl and shows 'N/I' when
		// categoria is null; for example "Ana" with no category gives "Ana - N/I".
		String consulta = " SELECT DISTINCT num_func, isnull(nome_social, nome_compl) as nome_compl, nome_compl +' - '+ isnull(categoria,'N/I') as nome_categ  FROM LY_DOCENTE where 1 = 1 ";

		// A null or empty cod adds no filter, so every teacher is listed.
		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			consulta += " and num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			// The same pattern is matched against both the full name and the social name.
			pars.put("nomeCompleto", '%' + nomeCompleto + '%');
			consulta += " and (nome_compl like :nomeCompleto or nome_social like :nomeCompleto) ";
		}
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	

}
