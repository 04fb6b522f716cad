/*
 * Answers queries about physical units by building a query string with named parameters and
 * passing it to the Repositorio that Spring injects through the setter. Only listarUnidadesFisicas
 * with filters uses JPQL over mapped entities, adding a clause and a parameter for each filter
 * that is not null. The other methods run native SQL against LY_UNIDADE_FISICA, LY_FACULDADE and
 * the views VW_UNIDADE_FISICA and LY_SALA_VEST, or delegate to buscaUnidadesFisicas. Substring
 * filters wrap the value in % on both sides. Methods report an empty result in different ways:
 * null, an empty DataMap, or the repository's result unchanged.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Implementa os métodos do serviço de unidade física.
 */
@Service("servicoUnidadeFisica")
public class ServicoUnidadeFisicaImpl implements ServicoUnidadeFisica {

    /**
     * Repository that runs every query in this class. Spring sets it through the setter below, so
     * it stays null on an instance that is not built by Spring.
     */
    private Repositorio repositorio;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Returns units as maps keyed by the select-list aliases. A null or empty result becomes null,
     * so callers must check for null, not for an empty list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DataMap> listarUnidadesFisicas(
            String codUnidadeEnsinoExato, String codUnidadeFisicaExato, 
            String nomeUnidadeFisicaLike, String codUsuario, 
            String codUnidadeEnsinoLike, String codUnidadeFisicaLike, 
            String nomeUnidadeEnsinoLike, String nomeUnidadeFisicaExato,
            String nomeUnidadeEnsinoExato, String uf) {
      // Subquery that passes when some OpcoesAcesso row has restricaoSimnao 'N', or when the user
      // named by :codUsuario is privileged. Both subqueries reuse the single codUsuario parameter.
      final String semRestricao = 
          "SELECT 1 FROM Usuario usu, OpcoesAcesso oa WHERE"
          + " (oa.id.restricaoSimnao = 'N' OR usu.privilegiado = 'S') "
          + "AND usu.usuario = :codUsuario ";
      // Lets a non-privileged user through only for units linked to that user in UsuarioUnidade
      // while restricaoUnidade is 'S'. Here uf is the outer query's alias, so the subquery is
      // evaluated for each candidate unit.
      final String restricaoUnidade = 
          "SELECT 1 FROM UsuarioUnidade usuuni, Usuario usu, OpcoesAcesso oa "
          + "WHERE oa.id.restricaoUnidade = 'S' "
          + "AND usuuni.id.faculdade = uf.codUnidadeFisica "
          + "AND usuuni.id.usuario = usu.usuario "
          + "AND usu.privilegiado <> 'S' "
          + "AND usu.usuario = :codUsuario ";
      
      // The alias after each column, such as codUnidadeFisica or cep, becomes a key of the
      // returned maps. Renaming an alias changes what callers read.
      final StringBuilder consulta = new StringBuilder("SELECT DISTINCT "
              + "uf.codUnidadeFisica as codUnidadeFisica, "
              + "uf.nomeComp as nomeComp, "
              + "uf.nomeAbrev as nomeAbrev, "
              + "uf.mnemonico as mnemonico, "
              + "uf.cnpj as cnpj, "
              + "uf.ccm as ccm, "
              + "uf.inscrEstadual as inscrEstadual, "
              + "uf.endereco.codMunicipio as codMunicipio, "
              + "uf.endereco.logradouro as logradouro, "
              + "uf.endereco.numero as numero, "
              + "uf.endereco.complemento as complemento, "
              + "uf.endereco.bairro as bairro, "
              + "uf.endereco.cep as cep, "
              + "uf.telefone as telefone, "
              + "uf.webSite as webSite "
              + "FROM UnidadeFisica uf ");
      final Map<String, Object> pars = new HashMap<>();
      List<DataMap> dadosUnidadesFisicas = null;
      // When all ten filters are null, the query runs with no WHERE clause and no parameters, and
      // lists every unit.
      if (codUnidadeEnsinoExato == null && codUnidadeFisicaExato == null
          && nomeUnidadeFisicaLike == null && codUsuario == null 
          && codUnidadeEnsinoLike == null && codUnidadeFisicaLike == null
          && nomeUnidadeEnsinoLike == null && uf == null 
          && nomeUnidadeEnsinoExato == null && nomeUnidadeFisicaExato == null) {
        dadosUnidadesFisicas = repositorio.buscarJPQLMap(consulta.toString());
      } else {
        // WHERE 1 = 1 lets every filter below start with AND, whichever filters are present.
        consulta.append("WHERE 1 = 1 ");
        if (codUnidadeEnsinoExato != null) {
          // Keeps a physical unit when some UnidadesAssociadas row links it to exactly this
          // teaching unit code.
          consulta.append(" AND (EXISTS "
              + "(SELECT 1 "
              + "FROM UnidadesAssociadas ua "
              + "WHERE ua.id.unidadeFis = uf.codUnidadeFisica "
              + "AND ua.id.unidadeEns = :codUnidadeEnsino)) ");
          pars.put("codUnidadeEnsino", codUnidadeEnsinoExato);
        }
        if (codUnidadeFisicaExato != null) {
          consulta.append(" AND uf.codUnidadeFisica = :codUnidadeFisica ");
          pars.put("codUnidadeFisica", codUnidadeFisicaExato);
        }
        if (codUnidadeEnsinoLike != null) {
          consulta.append(" AND (EXISTS "
              + "(SELECT 1 "
              + "FROM UnidadesAssociadas ua "
              + "WHERE ua.id.unidadeFis = uf.codUnidadeFisica "
              + "AND ua.id.unidadeEns like :codUnidadeEnsino )) ");
          // Like filters put % on both sides of the value. For example, codUnidadeEnsinoLike "12"
          // becomes "%12%" and matches any associated code that contains 12.
          pars.put("codUnidadeEnsino",
              new StringBuilder("%").append(codUnidadeEnsinoLike).append("%")
              .toString());
        }
        if (codUnidadeFisicaLike != null) {
          consulta.append(" AND uf.codUnidadeFisica like :codUnidadeFisica ");
          pars.put("codUnidadeFisica", 
              new StringBuilder("%").append(codUnidadeFisicaLike).append("%")
              .toString());
        }
        if (nomeUnidadeFisicaLike != null) {
          consulta.append(" AND uf.nomeComp like :nomeUnidadeFisica ");
          pars.put("nomeUnidadeFisica",
              new StringBuilder("%").append(nomeUnidadeFisicaLike).append("%")
              .toString());
        }
        if (nomeUnidadeEnsinoLike != null) {
          // Teaching-unit name filters go through the UnidadeEnsino entity, named by its fully
          // qualified class, and its unidadesAssociadases join. The physical unit is kept when any
          // associated teaching unit's full name matches.
          consulta.append(" AND (EXISTS "
              + "(SELECT 1 FROM "
              + "techne.lyceum.nucleo.modelo.UnidadeEnsino ue join ue.unidadesAssociadases ua "
              + " WHERE ua.id.unidadeFis = uf.codUnidadeFisica "
              + "AND ue.nomeComp like :nomeUnidadeEnsino "
              + " )) ");
          pars.put("nomeUnidadeEnsino",
              new StringBuilder("%").append(nomeUnidadeEnsinoLike).append("%")
              .toString());
        }
        if (nomeUnidadeFisicaExato != null) {
          consulta.append(" AND uf.nomeComp = :nomeUnidadeFisica ");
          pars.put("nomeUnidadeFisica", nomeUnidadeFisicaExato);
        }
        if (nomeUnidadeEnsinoExato != null) {
          consulta.append(" AND (EXISTS "
              + "(SELECT 1 FROM "
              + "techne.lyceum.nucleo.modelo.UnidadeEnsino ue join ue.unidadesAssociadases ua "
              + " WHERE ua.id.unidadeFis = uf.codUnidadeFisica "
              + "AND ue.nomeComp = :nomeUnidadeEnsino "
              + " )) ");
          pars.put("nomeUnidadeEnsino", nomeUnidadeEnsinoExato);
        }
        // Both subqueries are joined with OR: a row passes if the user is unrestricted or
        // privileged, or if the unit is in the user's list. A user code with no Usuario row fails
        // both.
        if (codUsuario != null) {
          consulta.append("AND ");
          consulta.append("(EXISTS (");
          consulta.append(semRestricao);
          consulta.append(") OR EXISTS (");
          consulta.append(restricaoUnidade);
          consulta.append(")) ");
          pars.put("codUsuario", codUsuario);
        }
        if (uf != null) {
          // Compares the uf argument with m.uf.uf of the Municipio whose code equals the unit's
          // address municipality. Units with no matching Municipio row are dropped.
          consulta.append(" AND (EXISTS (SELECT 1 FROM Municipio m "
              + " WHERE m.municipio = uf.endereco.codMunicipio "
              + "AND m.uf.uf = :uf )) ");
          pars.put("uf", uf);
        }
        dadosUnidadesFisicas = repositorio
            .buscarJPQLMap(consulta.toString(), pars);
      }
      if (dadosUnidadesFisicas == null || dadosUnidadesFisicas.isEmpty()) {
        return null;
      } else {
        return dadosUnidadesFisicas;
      }
    }

	/**
	 * All nine parameters are always bound, even when null. Each WHERE term has the form "(param
	 * not null and column = param) or param is null", so a null argument turns that filter off.
	 * Every filter is an exact match, not a substring.
	 */
	@Override
	public List<DataMap> listarUnidadesFisicasPorAssociadas(
			String unidadeEnsino, String nomeCompletoUnidadeEnsino,
			String nomeAbrevUnidadeEnsino, String unidadeFisica,
			String nomeCompletoUnidadeFisica, String nomeAbrevUnidadeFisica,
			String enderecoUnidadeFisica, String bairroUnidadeFisica, String nomeMunicipio) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeEnsino", unidadeEnsino);		
		params.put("nomeCompletoUnidadeEnsino", nomeCompletoUnidadeEnsino);		
		params.put("nomeAbrevUnidadeEnsino", nomeAbrevUnidadeEnsino);
		params.put("unidadeFisica", unidadeFisica);		
		params.put("nomeCompletoUnidadeFisica", nomeCompletoUnidadeFisica);		
		params.put("nomeAbrevUnidadeFisica", nomeAbrevUnidadeFisica);
		params.put("enderecoUnidadeFisica", enderecoUnidadeFisica);		
		params.put("bairroUnidadeFisica", bairroUnidadeFisica);		
		params.put("nomeMunicipio", nomeMunicipio);
		
		// The left joins keep units that have no association or no municipality. Any teaching-unit
		// or municipality filter then fails on those null columns and removes such units. DISTINCT
		// collapses the repeated rows a unit gets from several associations. Example:
		// unidadeEnsino "10" with the other filters null returns each unit associated with
		// teaching unit 10.
		final StringBuilder query = new StringBuilder(
				  " select distinct   uf.unidade_fis as unidadeFisica, "
				+ "  uf.nome_comp as nomeCompleto, "
				+ "  uf.nome_abrev as nomeAbrev, "
				+ "  uf.endereco as endereco, "
				+ "  uf.end_num as numEndereco, "
				+ "  uf.end_compl as complementoEndereco, "
				+ "  uf.bairro as bairro, "
				+ "  uf.municipio as municipio, "
				+ "  m.nome as nomeMunicipio, "
				+ "  uf.cep as cep "
				+ " from   LY_UNIDADE_FISICA uf "
				+ "	left join "
				+ "  LY_UNIDADES_ASSOCIADAS ua "
				+ "  on ua.UNIDADE_FIS = uf.UNIDADE_FIS "
				+ "	left join "
				+ "  LY_UNIDADE_ENSINO ue "
				+ "  on ue.UNIDADE_ENS = ua.UNIDADE_ENS "
				+ "	left join "
				+ "  MUNICIPIO m "
				+ "  on uf.MUNICIPIO = m.CODIGO "
				+ " where   "
				+ "  (((:unidadeEnsino is not null) and (ue.unidade_ens = :unidadeEnsino)) or (:unidadeEnsino is null)) and  "
				+ "  (((:nomeCompletoUnidadeEnsino is not null) and (ue.nome_comp = :nomeCompletoUnidadeEnsino)) or (:nomeCompletoUnidadeEnsino is null)) and  "
				+ "  (((:nomeAbrevUnidadeEnsino is not null) and (ue.nome_abrev = :nomeAbrevUnidadeEnsino)) or (:nomeAbrevUnidadeEnsino is null)) and  "
				+ "  (((:unidadeFisica is not null) and (uf.unidade_fis = :unidadeFisica)) or (:unidadeFisica is null)) and  "
				+ "  (((:nomeCompletoUnidadeFisica is not null) and (uf.nome_comp = :nomeCompletoUnidadeFisica)) or (:nomeCompletoUnidadeFisica is null)) and  "
				+ "  (((:nomeAbrevUnidadeFisica is not null) and (uf.nome_abrev = :nomeAbrevUnidadeFisica)) or (:nomeAbrevUnidadeFisica is null)) and  "
				+ "  (((:enderecoUnidadeFisica is not null) and (uf.endereco = :enderecoUnidadeFisica)) or (:enderecoUnidadeFisica is null)) and  "
				+ "  (((:bairroUnidadeFisica is not null) and (uf.bairro = :bairroUnidadeFisica)) or (:bairroUnidadeFisica is null)) and  "
				+ "  (((:nomeMunicipio is not null) and (m.nome = :nomeMunicipio)) or (:nomeMunicipio is null)) "
				+ " ");
		// Returns the repository's list unchanged, without the null conversion used by
		// listarUnidadesFisicas.
		return repositorio.buscarSqlMap(query.toString(), params);
	}

	/**
	 * Looks the code up in LY_FACULDADE, not in LY_UNIDADE_FISICA. Returns true only when
	 * Validacoes.ehNullOuVazio does not report the returned row as null or empty. The result is
	 * never null.
	 */
	@Override
	public Boolean verificarExisteUnidadeFisica(String unidadeFisica) {
		Boolean existeUnidadeFisica = false;
		
		DataMap parametros = new DataMap();
		parametros.put("unidadeFisica", unidadeFisica);
		
		String consultaSQL = " SELECT 1 AS existe " 
						    +" FROM LY_FACULDADE "
							+" WHERE FACULDADE = :unidadeFisica ";
		
		DataMap dadosUnidadeFisica = 
				repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if (!Validacoes.ehNullOuVazio(dadosUnidadeFisica)) {
			existeUnidadeFisica = true;
		}
		return existeUnidadeFisica;
	}

	@Override
	public List<DataMap> listarUnidadesFisicas() {
		// Unfiltered list of every physical unit, with the code under unidade and the full name
		// under nome.
		String sql = "select UNIDADE_FIS as unidade, NOME_COMP as nome from LY_UNIDADE_FISICA uf ";
		return repositorio.buscarSqlMap(sql);
	}

	/**
	 * Searches VW_UNIDADE_FISICA and skips a filter when Validacoes.ehNullOuVazio reports it null
	 * or empty. The code must match exactly, while the name matches as a substring.
	 */
	@Override
	public List<DataMap> buscaUnidadesFisicas(String codUnidadeFisica, String nomeUnidadeFisica) {
		
		StringBuilder sql = new StringBuilder();
		// The + between columns needs a database that treats + as string concatenation. For
		// example, code 01 with name Campus yields "01 - Campus".
		sql.append("select FACULDADE as unidadeFisica, NOME_COMP as nomeUnidadeFisica, "
				+ "FACULDADE + ' - ' + NOME_COMP as codigoNomeUnidadeFisica,  MUNICIPIO as codMunicipio "
				+ "  from VW_UNIDADE_FISICA "
				+ "  where 1=1 ");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codUnidadeFisica)){
			sql.append(" and FACULDADE = :codUnidadeFisica ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUnidadeFisica)){
			sql.append(" and NOME_COMP like :nomeUnidadeFisica ");
			params.put("nomeUnidadeFisica", "%"+nomeUnidadeFisica+"%");
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	/**
	 * The name argument is matched, as a substring, against i.NOME_COMP. The code argument is
	 * matched exactly against sv.UNIDADE.
	 */
	@Override
	public List<DataMap> buscaUnidadesResposaveis(String codUnidadeResponsavel,String nomeUnidadeResponsavel) {
		// Returns one row per LY_SALA_VEST room whose UNIDADE equals some institution's
		// OUTRA_FACULDADE. There is no DISTINCT, so a unit linked to several rooms appears once
		// per room. The name pattern is bound under the parameter name concurso.
		String sql = "SELECT sv.CONCURSO,sv.SALA,sv.UNIDADE as unidadeResponsavel,i.NOME_COMP as nomeUnidadeResponsavel "
					+" FROM LY_SALA_VEST sv "
					+" JOIN LY_INSTITUICAO i ON sv.UNIDADE = i.OUTRA_FACULDADE "
					+" WHERE 1 = 1 ";
		
		DataMap params=new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codUnidadeResponsavel)){
			sql+= "AND sv.UNIDADE = :unidade " ;
			params.put("unidade", codUnidadeResponsavel);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUnidadeResponsavel)){
			sql+= "AND i.NOME_COMP like :concurso ";
			params.put("concurso", "%"+nomeUnidadeResponsavel+"%");
		}
		
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public String obterOutraFaculdade(String faculdade) {
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("faculdade", faculdade);
		// The first field is cast to String, so a value of another type would throw
		// ClassCastException.
		String consultaSQL = "SELECT OUTRA_FACULDADE FROM LY_FACULDADE WHERE FACULDADE = :faculdade";
		return (String) repositorio.buscaPrimeiroCampoSql(consultaSQL, pars);
	}
	
	@Override
	public String obterNomeDaUnidadeFisica(String codUnidadeFisica) {
		// A null or empty code returns null without touching the database, and a code with no row
		// also yields null.
		if (Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			return null;
		}

		final String consulta = " SELECT NOME_COMP "
				                  + "FROM LY_UNIDADE_FISICA "
				                  + "WHERE UNIDADE_FIS = :codUnidadeFisica ";

		final Map<String, Object> params = new HashMap<>();
		params.put("codUnidadeFisica", codUnidadeFisica);

		final DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return (itemMap == null ? null : itemMap.getString("NOME_COMP"));
	}

	@Override
	public String obterMnemonicoDaUnidadeFisica(String codUnidadeFisica) {
		// Same contract as obterNomeDaUnidadeFisica, but reads the MNEMONICO column.
		if (Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			return null;
		}

		final String consulta = " SELECT MNEMONICO "
				                  + "FROM LY_UNIDADE_FISICA "
				                  + "WHERE UNIDADE_FIS = :codUnidadeFisica ";

		final Map<String, Object> params = new HashMap<>();
		params.put("codUnidadeFisica", codUnidadeFisica);

		final DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return (itemMap == null ? null : itemMap.getString("MNEMONICO"));
	}
	
	
	/**
	 * Unlike buscaUnidadesFisicas, the code filter here is a substring match as well, so faculdade
	 * "1" also returns "10" and "21". Results are ordered by FACULDADE.
	 */
	public List<DataMap> listarUnidadeFisicas(String faculdade, String nomeFaculdade) {
		String sql="SELECT FACULDADE,NOME_COMP FROM LY_FACULDADE WHERE 1 = 1 ";
		DataMap param=new DataMap();
		
		if(!Validacoes.ehNullOuVazio(faculdade)){
			sql+= " AND FACULDADE LIKE :faculdade ";
			param.put("faculdade", "%"+faculdade+"%");
		}
		if(!Validacoes.ehNullOuVazio(nomeFaculdade)){
			sql+= " AND NOME_COMP LIKE :nomeFaculdade ";
			param.put("nomeFaculdade", "%"+nomeFaculdade+"%");
		}
		sql+= " ORDER BY FACULDADE ";
		
		return repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade) {
		// Passes a null code, so only the name substring filter applies.
		return buscaUnidadesFisicas(null, nomeFaculdade);
	}	
	
	@Override
	public DataMap getUnidadeFisicasSearch(String faculdade) {
		// Returns an empty map, never null, when the code is null or empty or when the search does
		// not give exactly one row. This covers zero rows and duplicate codes in the view.
		if (Validacoes.ehNullOuVazio(faculdade)) return new DataMap();
		List<DataMap> listaMap = buscaUnidadesFisicas(faculdade, null);
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		} else
			return new DataMap();
	}
   
}
