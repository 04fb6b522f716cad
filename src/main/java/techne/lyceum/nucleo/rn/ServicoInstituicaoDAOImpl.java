/*
 * Spring service for institution rows. On insert, it fills a blank institution code with a number
 * from the Get_numero procedure and validates the new row: CNPJ and e-mail when present, the two
 * required type fields, the allowed origin types, the municipality according to the country, and
 * that the maintainer exists. preOperacao and validarOperacao receive the old entity, the new
 * entity and the operation, and act only on INSERCAO. The other methods are read-only queries.
 * They start from a base SQL (mostly with "WHERE 1=1"), add a filter only for each non-empty
 * argument, and bind values as named parameters. The single-unit lookups reuse the list queries
 * and return a row only when exactly one matches.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoInstituicaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.util.Validacoes;

@Service("servicoIntituicaoDAO")
public class ServicoInstituicaoDAOImpl extends ServicoInstituicaoDAOBase implements ServicoInstituicaoDAO{
	
	@Autowired
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	
	@Autowired
	private ServicoMunicipio servicoMunicipio;
	
	/**
	 * Checks Brazilian municipality codes during validation; foreign codes go through
	 * servicoMunicipioEstrangeiro instead.
	 */
	@Autowired
	private ServicoHades servicoHades;	
	
	/**
	 * Used directly by listarTipoInstituicao and buscaLogradouroPorCEP; the other queries go
	 * through getRepositorio().
	 */
	@Autowired
	private Repositorio repositorio;
	
	@Override
	public List<Ly_instituicao> listar(){		
		StringBuilder consulta = new StringBuilder(" SELECT * FROM Ly_instituicao");
		return getRepositorio().buscarSQLDTO(consulta.toString(), Ly_instituicao.class);
	}
	
	@Override
	protected void preOperacao(Ly_instituicao entidadeVelha,  Ly_instituicao entidadeNova, OperacaoDAO operacao){
		// Generates a code only on insert and only when none was supplied, so an explicit code is
		// kept. If the procedure yields no number, the code becomes "0".
		if (operacao.equals(OperacaoDAO.INSERCAO) && Validacoes.ehNullOuVazio(entidadeNova.getOutra_faculdade())) {
			entidadeNova.setOutra_faculdade(gerarCodigoInstituicao().toString());
		}
	}
	
	@Override
	protected void validarOperacao(Ly_instituicao entidadeVelha,  Ly_instituicao entidadeNova, OperacaoDAO operacao){
		if (operacao.equals(OperacaoDAO.INSERCAO)){
			if (entidadeNova.getLocal_vest() == null) {
				// The flag defaults to "N" here, so a new institution is not picked up by the
				// LOCAL_VEST = 'S' queries unless it is set explicitly.
				entidadeNova.setLocal_vest("N");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCgc()) && !Validacoes.validaCnpj(entidadeNova.getCgc())) {
				throw new LyceumException("CGC/CNPJ inválido.");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail()) && !Validacoes.validaEmail(entidadeNova.getE_mail())) {
				throw new LyceumException("E-mail inválido.");
			}
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_inst(), "Tipo da Instituição");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_origem(), "Tipo da Escola de Origem");
	    	// Upper-casing makes the check case-insensitive. For example, "privada" becomes
	    	// "PRIVADA" and passes, while "Particular" is rejected.
	    	String tipoOrigem = entidadeNova.getTipo_origem().toUpperCase();
	    	if(!(tipoOrigem.equals("ONG") || tipoOrigem.equals("PUBLICA") || tipoOrigem.equals("PRIVADA") || tipoOrigem.equals("NÃO INFORMADO"))) {
	    		throw new LyceumException("Valor inválido para o Tipo da Escola de Origem (Ong, Publica, Privada, Não informado).");
        	}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMunicipio())) {
				
				// An empty country or "Brasil" in any case uses the Hades municipality check. Any
				// other country, such as "Argentina", must have the code registered as a foreign
				// municipality of that country.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getPais()) && !entidadeNova.getPais().equalsIgnoreCase("BRASIL")) {
					if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(entidadeNova.getMunicipio(), entidadeNova.getPais())) {
						throw new LyceumException("Código do município estrangeiro informado não cadastrado.");
					}
				} else if (!servicoHades.existeMunicipio(entidadeNova.getMunicipio())) {
					throw new LyceumException("Código do município informado não cadastrado.");
				}				
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMantenedora())) {
				if (!existeMantenedora(entidadeNova.getMantenedora())) {
					throw new LyceumException("Código da mantenedora informado não cadastrado.");
				}				
			}
		}
	}
	
	/**
	 * Runs Get_numero with type "Instituicao" and base "0" and reads the P_lastnum output
	 * parameter. It returns 0 when that output is null.
	 */
	public Long gerarCodigoInstituicao() {
		
		Get_numero.Params pars = new Get_numero.Params();
		pars.setP_tipo("Instituicao");
		pars.setP_base("0");

		Get_numero.execute(getRepositorio(), pars);
		
		BigDecimal numProtocolo = pars.getP_lastnum();
		
		if(numProtocolo != null) {
			return numProtocolo.longValue();
		}
			
		return 0L;
	}
	
	/**
	 * Rejects a blank code through the required-field check before querying. It returns true when
	 * the SELECT 1 finds at least one row.
	 */
	public boolean existeMantenedora(String codigo) {
		Validacoes.validarCampoObrigatorio(codigo, "Código da Mantenedora");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigo", codigo);

		List<DataMap> retorno = this.getRepositorio().buscarSqlMap("SELECT 1 FROM LY_MANTENEDORA where MANTENEDORA = :codigo ", params);
		if (retorno.size() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Lists institutions that appear as UNIDADE in LY_SALA_VEST. DISTINCT collapses units that
	 * have several rooms. Each filter is optional, and the name filter matches a substring, so
	 * "Centro" becomes "%Centro%". Results are ordered by code, then by name descending.
	 */
	public List<Ly_instituicao> listarInstVest(String codUnidade, String nomeUnidade, String concurso) {
		String sql = " SELECT DISTINCT O.OUTRA_FACULDADE, O.NOME_COMP "
				+ "FROM LY_OUTRAS_FACULDADES O "
				+ "   JOIN  LY_SALA_VEST S ON o.OUTRA_FACULDADE = s.UNIDADE "
				+ "                      WHERE 1 =1  ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(concurso)){
			sql +=" AND s.CONCURSO = :concurso  " ;
			params.put("concurso", concurso);
		}
		if(!Validacoes.ehNullOuVazio(codUnidade)) {
			sql += " AND o.OUTRA_FACULDADE = :codUnidade  " ;
			params.put("codUnidade", codUnidade);
		}

		if(!Validacoes.ehNullOuVazio(nomeUnidade)) {
			sql += " AND o.NOME_COMP LIKE :nomeUnidade  " ;
			params.put("nomeUnidade", "%" + nomeUnidade + "%");
		}
		sql += " ORDER BY O.OUTRA_FACULDADE, O.NOME_COMP DESC ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_instituicao.class);
	}

	@Override
	public List<Ly_instituicao> listarUnidadeVest(String nomeUnidade, String concurso) {
		// Passes no code, so only the name and contest filters can apply.
		return listarInstVest(null, nomeUnidade, concurso);
	}

	@Override
	public DataMap getUnidadeVest(String codUnidade, String concurso) {
		// A blank code returns an empty DataMap without querying. Otherwise listarInstVest would
		// run with no code filter.
		if(Validacoes.ehNullOuVazio(codUnidade))
			return new DataMap();

		List<Ly_instituicao> listaMap = this.listarInstVest(codUnidade, null, concurso);

		// Zero rows or more than one row both fall through to an empty DataMap.
		if(listaMap != null && listaMap.size() == 1)
			return listaMap.get(0);

		return new DataMap();
	}
	
	/**
	 * Limits results to institutions flagged LOCAL_VEST = 'S', with optional code and
	 * name-substring filters in the same form as listarInstVest.
	 */
	public List<Ly_instituicao> listarInstituicaoLocalVest(String codUnidade, String nomeUnidade, String concurso) {
		String sql = " SELECT DISTINCT O.OUTRA_FACULDADE, O.NOME_COMP "
				+ "FROM LY_OUTRAS_FACULDADES O "
				+ "   WHERE o.LOCAL_VEST = 'S'  ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codUnidade)) {
			sql += " AND o.OUTRA_FACULDADE = :codUnidade  " ;
			params.put("codUnidade", codUnidade);
		}

		if(!Validacoes.ehNullOuVazio(nomeUnidade)) {
			sql += " AND o.NOME_COMP LIKE :nomeUnidade  " ;
			params.put("nomeUnidade", "%" + nomeUnidade + "%");
		}
		sql += " ORDER BY O.OUTRA_FACULDADE, O.NOME_COMP DESC ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_instituicao.class);
	}

	@Override
	public List<Ly_instituicao> listarInstituicaoLocalVest(String nomeUnidade, String concurso) {
		return listarInstituicaoLocalVest(null, nomeUnidade, concurso);
	}

	@Override
	public DataMap getInstituicaoLocalVest(String codUnidade, String concurso) {
		// Same rule as getUnidadeVest: a blank code or a result that is not exactly one row gives
		// an empty DataMap.
		if(Validacoes.ehNullOuVazio(codUnidade))
			return new DataMap();

		List<Ly_instituicao> listaMap = this.listarInstituicaoLocalVest(codUnidade, null, concurso);

		if(listaMap != null && listaMap.size() == 1)
			return listaMap.get(0);

		return new DataMap();
	}
	
	/**
	 * With both arguments empty, every institution's code and name is returned.
	 */
	@Override
	public List<DataMap> buscaInstituicoes(String nomeInstituicao, String codInstituicao) {

		String sql = "SELECT OUTRA_FACULDADE, NOME_COMP FROM LY_INSTITUICAO WHERE 1=1 ";
		DataMap params = new DataMap();

		if(!Validacoes.ehNullOuVazio(nomeInstituicao)){
			sql += " AND NOME_COMP like :nomeInstituicao " ;
			params.put("nomeInstituicao", "%" + nomeInstituicao + "%");
		}
		if(!Validacoes.ehNullOuVazio(codInstituicao)) {
			sql += " AND OUTRA_FACULDADE = :codInstituicao " ;
			params.put("codInstituicao", codInstituicao);
		}

		return this.getRepositorio().buscarSqlMap(sql, params);
	}
	

	@Override
	public List<Ly_instituicao> listarInstituicao(String codigo, QueryAttributes queryAttributes) {
		// The left join keeps institutions whose municipality has no match in MUNICIPIO; their
		// UF_SIGLA and NOME come back null.
		String sql = new String("SELECT I.*,M.UF_SIGLA,M.NOME FROM LY_INSTITUICAO I " + 
				"left JOIN MUNICIPIO M ON I.MUNICIPIO = M.CODIGO WHERE 1=1 ");
		
		DataMap params = new DataMap();

		if(!Validacoes.ehNullOuVazio(codigo)){
			sql +=" AND OUTRA_FACULDADE = :codigo " ;
			params.put("codigo", codigo);
		}

		return getRepositorio().buscarSQLDTO(sql,params, Ly_instituicao.class, queryAttributes);
	}

	@Override
	public List<DataMap> buscaMantenedora(String nomeMantenedora, String codMantenedora) {
		// Same optional-filter pattern as buscaInstituicoes: a substring match on the name and an
		// exact match on the code.
		String sql = "SELECT MANTENEDORA, NOME_COMP FROM LY_MANTENEDORA WHERE 1=1 ";

		DataMap params = new DataMap();

		if(!Validacoes.ehNullOuVazio(nomeMantenedora)){
			sql += " AND NOME_COMP like :nomeMantenedora " ;
			params.put("nomeMantenedora", "%" + nomeMantenedora + "%");
		}
		if(!Validacoes.ehNullOuVazio(codMantenedora)) {
			sql += " AND MANTENEDORA = :codMantenedora " ;
			params.put("codMantenedora", codMantenedora);
		}

		return this.getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarTipoInstituicao() {
		String consulta = "SELECT TIPO_INST, DESCRICAO FROM LY_TIPO_INSTITUICAO " +
						  "ORDER BY DESCRICAO ";
		
		// The query has no placeholders, so an empty parameter map is passed.
		Map<String, Object> params = new HashMap<String, Object>();
		return repositorio.buscarSqlMap(consulta, params);
	}	

	@Override
	public List<DataMap> buscaLogradouroPorCEP(String cep) {
		// Joins each street stretch to its street and neighbourhood. A blank CEP adds no filter
		// and returns every stretch.
		StringBuilder sql = new StringBuilder();
         sql.append("SELECT TL.CEP,L.NOME,B.NOME ");
         sql.append("FROM HD_TRECHO_LOGRADOURO TL ");
         sql.append("INNER JOIN HD_LOGRADOURO L ON TL.LOGRADOURO = L.LOGRADOURO ");
         sql.append("INNER JOIN HD_BAIRRO B ON TL.BAIRRO = B.BAIRRO ");
         sql.append("WHERE 1 = 1 ");
         
        DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(cep)){
			 sql.append(" AND CEP = :cep ");             
             params.put("cep", cep);
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}	

	@Override
	public List<Ly_instituicao> listarUnidadePreferencias(String concurso) {
		
		// Reads the contest's RESTRINGE_LOCAL_PROVA flag to choose between the two queries below.
		// If no contest row is found, the method returns null instead of a list.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
	
		String sql = "SELECT RESTRINGE_LOCAL_PROVA FROM LY_CONCURSO WHERE CONCURSO = :concurso";
		Map<String, Object> parameters = new  HashMap<String, Object>();
		parameters.put("concurso", concurso);
		
		DataMap restringeLocal = this.getRepositorio().buscaResultadoUnicoSql(sql, parameters);
		
		if(!Validacoes.ehNullOuVazio(restringeLocal)) {
			if(restringeLocal.getBoolean("RESTRINGE_LOCAL_PROVA")) {
				// When restricted, only institutions with rooms for this contest are returned,
				// with the room unit aliased as LOCAL.
				sql = "SELECT DISTINCT "
						+ "\r\n  o.* "
						+ "\r\n  ,s.UNIDADE AS LOCAL"
						+ "\r\nFROM "
						+ "\r\n  LY_INSTITUICAO o"
						+ "\r\ninner join LY_SALA_VEST S"
						+ "\r\n  on s.UNIDADE = o.OUTRA_FACULDADE "
						+ "\r\nWHERE "
						+ "\r\n  s.CONCURSO = :concurso "
						+ "\r\nORDER BY "
						+ "\r\n  LOCAL";
				
			} else {
				// The unrestricted query binds nothing, so the contest parameter is dropped and
				// all LOCAL_VEST = 'S' institutions are listed.
				parameters = new  HashMap<String, Object>();
				sql = "SELECT OUTRA_FACULDADE AS LOCAL, NOME_COMP FROM LY_INSTITUICAO WHERE LOCAL_VEST = 'S' ORDER BY LOCAL";
			}
			
			return this.getRepositorio().buscarSQLDTO(sql, parameters, Ly_instituicao.class);
		} else {
			return null;
		}
		
	}

	@Override
	public List<Ly_instituicao> listarInstituicoesEnsinoBasico() {
		String sql = "SELECT * FROM LY_INSTITUICAO WHERE TIPO_INST = 'ENSINO_BASICO'";
		return this.getRepositorio().buscarSQLDTO(sql, Ly_instituicao.class);
	}
}
