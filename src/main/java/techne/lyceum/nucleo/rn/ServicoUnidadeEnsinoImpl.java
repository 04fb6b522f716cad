/*
 * Answers lookups about teaching units, their partner (conveniada) records, partner types, unit
 * logos and course types. Each method builds an SQL or entity-query string and a named-parameter
 * map, then passes both to the injected Repositorio. Most methods bind every filter and write each
 * condition as "(param is not null and match) or param is null", so a null argument switches that
 * filter off. The busca* methods instead append a clause only when the argument is non-empty.
 * Given a user code, listarUnidadesEnsino, obterLogoMarca and listarConveniados restrict rows with
 * the same pair of access EXISTS subqueries.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoUnidadeEnsino")
public class ServicoUnidadeEnsinoImpl implements ServicoUnidadeEnsino {
    /**
     * Shared by every query method and set only through the Spring setter below, so the methods
     * need injection to have happened before any call.
     */
    private Repositorio repositorio;
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    /**
     * Metodo para listar todas as unidades de ensino baseado em filtros
     * informados.
     */
    @Override
    public List<DataMap> listarUnidadesEnsino(String codUnidadeEnsinoExato, String nomeUnidadeEnsinoLike, String codUsuarioExato, String codUnidadeEnsinoLike, String nomeUnidadeEnsinoExato,
            String codUnidadeFisicaExato, String codUnidadeFisicaLike, String nomeUnidadeFisicaExato, String nomeUnidadeFisicaLike, String codMunicipioExato, String codMunicipioLike, String ufExato,
            String cnpjExato, String tipoConveniadoExato, String codConveniadoExato, String seqLocal, String nomeFantasiaLike, String nomeFantasia,
            List<String> listaCodigosTiposUnidade) {
        // Passes when an access-options row has RESTRICAO_SIMNAO 'N' or the user is privileged.
        // LY_OPCOES_ACESSO is not joined to the user, so any row of it can satisfy the check. It
        // is not correlated to the unit, so when it passes, every unit stays visible.
        String semRestricao = "SELECT 1 FROM HD_USUARIO usu, LY_OPCOES_ACESSO oa WHERE (oa.RESTRICAO_SIMNAO = 'N' OR usu.PRIVILEGIADO = 'S') AND usu.USUARIO = :codUsuario ";
        // Correlated to the outer alias ue through usuuni.FACULDADE, so it only works embedded in
        // a query that defines ue. It passes for a non-privileged user linked to that unit when
        // unit restriction is on.
        String restricaoUnidade = "SELECT 1 FROM LY_USUARIO_UNIDADE usuuni, HD_USUARIO usu, LY_OPCOES_ACESSO oa " +
                                  "WHERE oa.RESTRICAO_UNIDADE = 'S' AND usuuni.FACULDADE = ue.UNIDADE_ENS AND usuuni.USUARIO = usu.USUARIO AND usu.PRIVILEGIADO <> 'S' AND usu.USUARIO = :codUsuario ";
        // The LEFT JOINs keep units that have no conveniada or municipality. A unit with several
        // conveniada rows still yields one row per conveniada, because DISTINCT drops only
        // identical rows. Any conveniada filter removes units without one, since the comparison
        // with NULL fails. The string ends with a space so the type clause can be appended later.
        String consulta = new StringBuilder()
                .append("SELECT DISTINCT ") 
                .append(" ue.UNIDADE_ENS as unidadeEns, ue.NOME_COMP as nomeComp, ue.NOME_ABREV as nomeAbrev, ue.mnemonico as mnemonico, ") 
                .append(" ue.cgc as cgc, ue.ccm as ccm, ue.ENDERECO as endereco, ue.END_NUM as endNum, ue.END_COMPL as endCompl, ue.BAIRRO as bairro, ") 
                .append(" ue.MUNICIPIO as municipio, ue.CEP as cep, ue.FONE as fone, ue.FAX as fax, ue.TIPO as tipo, ue.OUTRA_FACULDADE as outraFaculdade, ")
                .append(" ue.E_MAIL as email, ue.WEB_SITE as webSite, ue.TIPO as tipo_unidade_ensino, conv.DT_CONTRATO_INI as dtContratoIni, ")
                .append(" conv.DT_CONTRATO_FIM as dtContratoFim, conv.CONVENIADO as conveniado, conv.NOME_FANTASIA as nome_fantasia, ")
                .append(" conv.FL_FIELD_01 as flField01, conv.FL_FIELD_02 as flField02, conv.FL_FIELD_03 as flField03, conv.FL_FIELD_04 as flField04, ")
                .append(" conv.FL_FIELD_05 as flField05, conv.FL_FIELD_06 as flField06, conv.FL_FIELD_07 as flField07, conv.FL_FIELD_08 as flField08, ")
                .append(" conv.FL_FIELD_09 as flField09, conv.FL_FIELD_10 as flField10, ")
                .append(" mun.NOME as nome_municipio, CONVERT(varchar, mun.UF) as uf_municipio ")
                .append("FROM LY_UNIDADE_ENSINO ue ").append("LEFT JOIN LY_CONVENIADA conv ON ")
                .append("conv.FACULDADE = ue.UNIDADE_ENS ").append("LEFT JOIN HD_MUNICIPIO mun ON ")
                .append("mun.MUNICIPIO = ue.MUNICIPIO ")
                .append("WHERE (((:codUnidadeEnsinoExato is not null) and (ue.UNIDADE_ENS = :codUnidadeEnsinoExato)) or (:codUnidadeEnsinoExato is null)) and ")
                .append("(((:nomeUnidadeEnsinoLike is not null) and (ue.NOME_COMP like :nomeUnidadeEnsinoLike)) or (:nomeUnidadeEnsinoLike is null)) and ")
                .append("(((:codUsuario is not null) and (EXISTS (").append(semRestricao).append(") OR EXISTS (").append(restricaoUnidade).append("))) or (:codUsuario is null)) and ")
                .append("(((:codUnidadeEnsinoLike is not null) and (ue.UNIDADE_ENS like :codUnidadeEnsinoLike)) or (:codUnidadeEnsinoLike is null)) and ")
                .append("(((:nomeUnidadeEnsinoExato is not null) and (ue.NOME_COMP = :nomeUnidadeEnsinoExato)) or (:nomeUnidadeEnsinoExato is null)) and ")
                .append("(((:codUnidadeFisicaExato is not null) and (EXISTS (SELECT 1 FROM LY_UNIDADES_ASSOCIADAS ua ")
                .append("WHERE ua.UNIDADE_ENS = ue.UNIDADE_ENS AND ua.UNIDADE_FIS = :codUnidadeFisicaExato))) or (:codUnidadeFisicaExato is null)) and ")
                .append("(((:codUnidadeFisicaLike is not null) and (EXISTS (SELECT 1 FROM LY_UNIDADES_ASSOCIADAS ua ")
                .append("WHERE ua.UNIDADE_ENS = ue.UNIDADE_ENS AND ua.UNIDADE_FIS like :codUnidadeFisicaLike))) or (:codUnidadeFisicaLike is null)) and ")
                .append("(((:nomeUnidadeFisicaExato is not null) and (EXISTS (SELECT 1 FROM LY_UNIDADES_ASSOCIADAS ua ")
                .append("INNER JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = ua.UNIDADE_FIS ")
                .append("WHERE ua.UNIDADE_ENS = ue.UNIDADE_ENS AND uf.NOME_COMP = :nomeUnidadeFisicaExato))) or (:nomeUnidadeFisicaExato is null)) and ")
                .append("(((:nomeUnidadeFisicaLike is not null) and (EXISTS (SELECT 1 FROM LY_UNIDADES_ASSOCIADAS ua ")
                .append("INNER JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = ua.UNIDADE_FIS ")
                .append("WHERE ua.UNIDADE_ENS = ue.UNIDADE_ENS AND uf.NOME_COMP like :nomeUnidadeFisicaLike))) or (:nomeUnidadeFisicaLike is null)) and ")
                .append("(((:codMunicipioExato is not null) and (ue.MUNICIPIO = :codMunicipioExato)) or (:codMunicipioExato is null)) and ")
                .append("(((:codMunicipioLike is not null) and (ue.MUNICIPIO like :codMunicipioLike)) or (:codMunicipioLike is null)) and ")
                .append("(((:ufExato is not null) and (mun.UF = :ufExato)) or (:ufExato is null)) and ")
                .append("(((:cnpjExato is not null) and (ue.cgc = :cnpjExato)) or (:cnpjExato is null)) and ")
                .append("(((:tipoConveniadoExato is not null) and (conv.TIPO = :tipoConveniadoExato)) or (:tipoConveniadoExato is null)) and ")
                .append("(((:codConveniadoExato is not null) and (conv.CONVENIADO = :codConveniadoExato)) or (:codConveniadoExato is null)) and ")
                .append("(((:seqLocal is not null) and (conv.SQ_LOCAL = :seqLocal)) or (:seqLocal is null)) and ")
                .append("(((:nomeFantasia is not null) and (conv.NOME_FANTASIA = :nomeFantasia)) or (:nomeFantasia is null)) and ")
                .append("(((:nomeFantasiaLike is not null) and (conv.NOME_FANTASIA like :nomeFantasiaLike)) or (:nomeFantasiaLike is null)) ")
                .toString();
        
        // Every placeholder in the query is bound here, null or not, because each condition
        // references its parameter even when the filter is off.
        Map<String, Object> pars = new HashMap<>();
        pars.put("codUnidadeEnsinoExato", codUnidadeEnsinoExato);
        // Like filters match anywhere in the column. For example, "cen" becomes "%cen%" and
        // matches "Centro" or "Docência". An empty string becomes "%%", which matches every
        // non-null name instead of disabling the filter.
        pars.put("nomeUnidadeEnsinoLike", nomeUnidadeEnsinoLike == null ? null : new StringBuilder().append("%").append(nomeUnidadeEnsinoLike).append("%").toString());
        // The query names this parameter codUsuario. It feeds the null guard and both access
        // subqueries.
        pars.put("codUsuario", codUsuarioExato);
        pars.put("codUnidadeEnsinoLike", codUnidadeEnsinoLike == null ? null : new StringBuilder().append("%").append(codUnidadeEnsinoLike).append("%").toString());
        pars.put("nomeUnidadeEnsinoExato", nomeUnidadeEnsinoExato);
        pars.put("codUnidadeFisicaExato", codUnidadeFisicaExato);
        pars.put("codUnidadeFisicaLike", codUnidadeFisicaLike == null ? null : new StringBuilder().append("%").append(codUnidadeFisicaLike).append("%").toString());
        pars.put("nomeUnidadeFisicaExato", nomeUnidadeFisicaExato);
        pars.put("nomeUnidadeFisicaLike", nomeUnidadeFisicaLike == null ? null : new StringBuilder().append("%").append(nomeUnidadeFisicaLike).append("%").toString());
        pars.put("codMunicipioExato", codMunicipioExato);
        pars.put("codMunicipioLike", codMunicipioLike == null ? null : new StringBuilder().append("%").append(codMunicipioLike).append("%").toString());
        pars.put("ufExato", ufExato);
        pars.put("cnpjExato", cnpjExato);
        pars.put("tipoConveniadoExato", tipoConveniadoExato);
        pars.put("codConveniadoExato", codConveniadoExato);
        pars.put("seqLocal", seqLocal);
        pars.put("nomeFantasia", nomeFantasia);
        pars.put("nomeFantasiaLike", nomeFantasiaLike == null ? null : new StringBuilder().append("%").append(nomeFantasiaLike).append("%").toString());
        
        // A null or empty list adds no type restriction. Otherwise each code gets its own
        // placeholder. For example, ["A","B"] binds tipoUnidade0=A and tipoUnidade1=B and yields
        // "AND ue.TIPO in (:tipoUnidade0, :tipoUnidade1) ".
        if(listaCodigosTiposUnidade != null && !listaCodigosTiposUnidade.isEmpty()){
        	String itensString = null;
        	for (int i=0; i<listaCodigosTiposUnidade.size(); i++){
        		// cada tipo vai como parametro nomeado proprio
        		String nomeParametro = "tipoUnidade" + i;
        		pars.put(nomeParametro, listaCodigosTiposUnidade.get(i));
        		if (i==0){
        			itensString = new StringBuilder(":").append(nomeParametro).toString();
        		}else{
        			itensString = new StringBuilder(itensString).append(", :").append(nomeParametro).toString();
        		}
        	}
        	// Appended after the whole WHERE chain, so the IN list is ANDed with all other
        	// filters. This relies on the base query ending with a space.
        	consulta = new StringBuilder(consulta).append("AND ue.TIPO in (").append(itensString).append(") ").toString();
        }
        
        // Returns one DataMap per row, keyed by the column aliases above.
        return repositorio.buscarSqlMap(consulta, pars);
    }

    /**
     * Obtém a marca e o logo da unidade de ensino
     * 
     * @param codUnidadeEnsino Código da unidade de ensino
     * @param codUsuario Código do usuário cujas restrições de acesso são aplicadas
     * @return Map contendo os dados da marca e do logo
     */
    @Override
    public DataMap obterLogoMarca(String codUnidadeEnsino, String codUsuario) {
        DataMap result = null;

        // A null or blank unit code is rejected with a required-field exception before any query
        // runs.
        if (Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
            throw new LyceumException(Mensagem.getCampoObrigatorio("Código da Unidade de Ensino."));
        }

        // Written against mapped entities and property paths, not tables. Because the joins are
        // inner, a unit lacking a marca or a logo image yields no row. The subqueries below
        // correlate to ue.unidadeEns in the same model.
        StringBuilder query = new StringBuilder(" select   ue.unidadeEns as codigoUnidadeEnsino,   m.marca as marca,   m.descricao as descricaoMarca,   m.logoImagem.chave as codigoLogo,   li.imagemLogo as imagemLogo,   li.linkLogo as linkLogo,   li.nome as nomeLogo  from   UnidadeEnsino ue join   ue.marca m join   m.logoImagem li  where   ue.unidadeEns = :codUnidadeEnsino ");
        StringBuilder semRestricao = new StringBuilder("SELECT 1 FROM Usuario usu, OpcoesAcesso oa WHERE (oa.id.restricaoSimnao = 'N' OR usu.privilegiado = 'S') AND usu.usuario = :codUsuario ");
        StringBuilder restricaoUnidade = new StringBuilder("SELECT 1 FROM UsuarioUnidade usuuni, Usuario usu, OpcoesAcesso oa " +
                        "WHERE oa.id.restricaoUnidade = 'S' AND usuuni.id.faculdade = ue.unidadeEns AND usuuni.id.usuario = usu.usuario AND usu.privilegiado <> 'S' AND usu.usuario = :codUsuario ");

        Map<String, Object> params = new HashMap<>();
        params.put("codUnidadeEnsino", codUnidadeEnsino);

        // Without a user, no access filter is added and codUsuario stays unbound. With one, the
        // clause starts with "AND", which works because the base query ends with a space.
        if (codUsuario != null) {
            query.append("AND ").append("(EXISTS (")
                 .append(semRestricao)
                 .append(") OR EXISTS (").append(restricaoUnidade).append(")) ");
            params.put("codUsuario", codUsuario);
        }

        // The single mapped row comes from buscarResultadoUnicoMap and is returned unchanged.
        result = repositorio.buscarResultadoUnicoMap(query.toString(), params);

        return result;
    }

    @Override
    public List<DataMap> listarTiposConveniados() {
        // Grouping by both columns collapses repeated tipo/descricao pairs. A tipo stored with two
        // different descriptions still appears twice.
        StringBuilder query = new StringBuilder("select  TIPO as tipo,  DESCRICAO as descricao from LY_TIPO_CONVENIADO group by TIPO, DESCRICAO");

        return repositorio.buscarSqlMap(query.toString());
    }

    @Override
    public List<DataMap> listarConveniados(String faculdade, String conveniado, String sqLocal, String nomeFantasia, String tipo, String coordenadorAcademico, Date dtContratoIni, Date dtContratoFim, Boolean seloQualidade, Boolean parceiro, String codUsuario) {
        // All filters are bound up front, so each placeholder in the WHERE clause resolves. A null
        // value turns its condition off.
        Map<String, Object> params = new HashMap<>();
        params.put("faculdade", faculdade);
        params.put("conveniado", conveniado);
        params.put("sqLocal", sqLocal);
        params.put("nomeFantasia", nomeFantasia);
        params.put("tipo", tipo);
        params.put("coordenadorAcademico", coordenadorAcademico);
        params.put("dtContratoIni", dtContratoIni);
        params.put("dtContratoFim", dtContratoFim);
        // Non-null flags are converted with Formatador.toSN before comparison with SELO_QUALIDADE
        // and PARCEIRO. A null flag stays null and leaves the filter off.
        params.put("seloQualidade", seloQualidade == null ? null : Formatador.toSN(seloQualidade));
        params.put("parceiro", parceiro == null ? null : Formatador.toSN(parceiro));

        // The date filters are bounds, not equality. dtContratoIni keeps contracts starting on or
        // after it, and dtContratoFim keeps contracts ending on or before it, so passing both
        // selects contracts lying inside the range.
        StringBuilder query = new StringBuilder(" select " +
                "   c.FACULDADE as faculdade, " +
                "   c.CONVENIADO as conveniado, " +
                "   c.SQ_LOCAL as sqLocal, " +
                "   c.NOME_FANTASIA as nomeFantasia, " +
                "   c.TIPO as tipo, " +
                "   c.RESP_LEGAL as respLegal, " +
                "   c.COORDENADOR_ACADEMICO as coordenadorAcademico, " +
                "   c.URL as url, " +
                "   c.DT_CONTRATO_INI as dtContratoIni, " +
                "   c.DT_CONTRATO_FIM as dtContratoFim, " +
                "   c.VALOR_ADESAO as valorAdesao, " +
                "   c.SELO_QUALIDADE as seloQualidade, " +
                "   c.PARCEIRO as parceiro, " +
                "   c.FL_FIELD_01 as flField01, " +
                "   c.FL_FIELD_02 as flField02, " +
                "   c.FL_FIELD_03 as flField03, " +
                "   c.FL_FIELD_04 as flField04, " +
                "   c.FL_FIELD_05 as flField05, " +
                "   c.FL_FIELD_06 as flField06, " +
                "   c.FL_FIELD_07 as flField07, " +
                "   c.FL_FIELD_08 as flField08, " +
                "   c.FL_FIELD_09 as flField09, " +
                "   c.FL_FIELD_10 as flField10 " +
                " from " +
                "   LY_CONVENIADA c " +
                " where " +
                "   (((:faculdade IS NOT NULL) AND (c.FACULDADE = :faculdade)) OR (:faculdade IS NULL)) AND " +
                "   (((:conveniado IS NOT NULL) AND (c.CONVENIADO = :conveniado)) OR (:conveniado IS NULL)) AND " +
                "   (((:sqLocal IS NOT NULL) AND (c.SQ_LOCAL = :sqLocal)) OR (:sqLocal IS NULL)) AND " +
                "   (((:nomeFantasia IS NOT NULL) AND (c.NOME_FANTASIA = :nomeFantasia)) OR (:nomeFantasia IS NULL)) AND " +
                "   (((:tipo IS NOT NULL) AND (c.TIPO = :tipo)) OR (:tipo IS NULL)) AND " +
                "   (((:coordenadorAcademico IS NOT NULL) AND (c.COORDENADOR_ACADEMICO = :coordenadorAcademico)) OR (:coordenadorAcademico IS NULL)) AND " +
                "   (((:dtContratoIni IS NOT NULL) AND (c.DT_CONTRATO_INI >= :dtContratoIni)) OR (:dtContratoIni IS NULL)) AND " +
                "   (((:dtContratoFim IS NOT NULL) AND (c.DT_CONTRATO_FIM <= :dtContratoFim)) OR (:dtContratoFim IS NULL)) AND " +
                "   (((:seloQualidade IS NOT NULL) AND (c.SELO_QUALIDADE = :seloQualidade)) OR (:seloQualidade IS NULL)) AND " +
                "   (((:parceiro IS NOT NULL) AND (c.PARCEIRO = :parceiro)) OR (:parceiro IS NULL))");

        // Applies the same access rules as listarUnidadesEnsino. Here the unit subquery correlates
        // to c.FACULDADE, the conveniada's unit.
        if (codUsuario != null) {
            StringBuilder semRestricao = new StringBuilder(" select 1 " +
                    " from " +
                    " HD_USUARIO usu, " +
                    " LY_OPCOES_ACESSO oa " +
                    "  where " +
                    " ( " +
                    " oa.RESTRICAO_SIMNAO='N' " +
                    " or usu.PRIVILEGIADO='S' " +
                    " ) " +
                    " and usu.USUARIO= :codUsuario");
            StringBuilder restricaoUnidade = new StringBuilder(" select 1 " +
                    " from " +
                    " LY_USUARIO_UNIDADE uu, " +
                    " HD_USUARIO usu, " +
                    " LY_OPCOES_ACESSO oa " +
                    "  where " +
                    " oa.RESTRICAO_UNIDADE='S' " +
                    " and uu.FACULDADE = c.FACULDADE " +
                    " and uu.USUARIO = usu.USUARIO " +
                    " and usu.PRIVILEGIADO <> 'S' " +
                    " and usu.USUARIO = :codUsuario");

            query.append("AND ").append("(EXISTS (")
                    .append(semRestricao)
                    .append(") OR EXISTS (").append(restricaoUnidade).append(")) ");
            // codUsuario is bound only when the subqueries that use it have been appended.
            params.put("codUsuario", codUsuario);
        }

        return repositorio.buscarSqlMap(query.toString(), params);
    }

    @Override
    public Boolean verificarExisteUnidadeEnsino(String codUnidadeEnsino) {

        // The required-field check on the code runs before the lookup.
        Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade de Ensino");

        String strVerificaUnidEns = "SELECT 1 FROM LY_UNIDADE_ENSINO WHERE unidade_ens = :codUnidadeEnsino ";
        Map<String, Object> params = new HashMap<>();
        params.put("codUnidadeEnsino", codUnidadeEnsino);
        // Only the presence of a row matters; the selected constant is never read.
        DataMap dmVerificaUnidEns = repositorio.buscaResultadoUnicoSql(strVerificaUnidEns, params);

        // A null result and an empty map both count as not found and yield FALSE.
        if (dmVerificaUnidEns != null && !dmVerificaUnidEns.isEmpty()) {

            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino) {

        // Reads the VW_UNIDADE_ENSINO view. "where 1=1" lets each optional filter be appended with
        // a plain " and". Unlike listarUnidadesEnsino, null and empty strings both skip a filter,
        // and parameters are bound only when used.
        StringBuilder sql =
                new StringBuilder("select FACULDADE as UNIDADE, NOME_COMP as NOME, "+
                                    "  MUNICIPIO as codMunicipio "+
                                    "  from VW_UNIDADE_ENSINO "+ 
                                    "  where 1=1 ");

        DataMap params = new DataMap();
        
        if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
        	
        	sql.append(" and FACULDADE = :codUnidadeEnsino ");
        	params.put("codUnidadeEnsino", codUnidadeEnsino);
        }
        
        if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
        	
        	sql.append(" and NOME_COMP like :nomeUnidadeEnsino ");
        	// The name is wrapped for a contains match. For example, "norte" becomes "%norte%".
        	params.put("nomeUnidadeEnsino", new StringBuilder().append("%").append(nomeUnidadeEnsino).append("%").toString());
        }        
        
        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    /**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino) {

		// Same shape as buscaUnidadesEnsinoSecretaria, but it reads the LY_UNIDADE_ENSINO table
		// and its UNIDADE_ENS column.
		StringBuilder sql = new StringBuilder(
				"select UNIDADE_ENS as UNIDADE, NOME_COMP as NOME, " + "  MUNICIPIO as codMunicipio " + "  from LY_UNIDADE_ENSINO " + "  where 1=1 ");

		DataMap params = new DataMap();

		// A null or empty code adds no condition, so all units are candidates.
		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {

			sql.append(" and UNIDADE_ENS = :codUnidadeEnsino ");
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {

			sql.append(" and NOME_COMP like :nomeUnidadeEnsino ");
			params.put("nomeUnidadeEnsino", new StringBuilder().append("%").append(nomeUnidadeEnsino).append("%").toString());
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}
    
    /**
	 * {@inheritDoc}
	 */
	@Override
    public List<DataMap> buscaUnidadesEnsinoPorDocente(String codUnidadeEnsino, String nomeUnidadeEnsino, Long docente) {

        // Only links with ATIVO 'S' count. DISTINCT leaves one row per unit when the same unit is
        // reached through several links. The columns have no aliases, so result keys depend on
        // what the database reports.
        StringBuilder sql =
                new StringBuilder(" SELECT distinct du.FACULDADE, f.NOME_COMP FROM LY_DOCENTE_UNIDADE du "+
                				  "    INNER JOIN VW_FACULDADE F on F.faculdade = du.faculdade " +
                                  "   WHERE du.ATIVO = 'S' ");

        DataMap params = new DataMap();
        
        // Without a docente, the query lists units linked to any docente with an active link.
        if (!Validacoes.ehNullOuVazio(docente)) {
        	
        	sql.append(" and du.NUM_FUNC = :docente ");
        	params.put("docente", docente);
        }
        
        if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
        	
        	sql.append(" and du.FACULDADE = :codUnidadeEnsino ");
        	params.put("codUnidadeEnsino", codUnidadeEnsino);
        }
        
        // Matches on the view's full name and wraps it for a contains match, as in the other busca
        // methods.
        if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
        	
        	sql.append(" and f.NOME_COMP like :nomeUnidadeEnsino ");
        	params.put("nomeUnidadeEnsino", new StringBuilder().append("%").append(nomeUnidadeEnsino).append("%").toString());
        }  
        
        // ORDER BY must come after every optional filter. Each fragment before it ends with a
        // space, so the clause parses.
        sql.append("ORDER BY du.FACULDADE ");
        
        return repositorio.buscarSqlMap(sql.toString(), params);
    }
	
	@Override
    public String obterCodigoUnidadeEnsinoPorMnemonico(String mnemonico, String codUnidadeEnsinoExclui) {

        // A mnemonico is required and is validated before the query.
        Validacoes.validarCampoObrigatorio(mnemonico, "Mnemônico");
        
        String sql = " SELECT UNIDADE_ENS as unidade_ens FROM LY_UNIDADE_ENSINO  WHERE MNEMONICO = :mnemonico ";
        Map<String, Object> params = new HashMap<>();
        params.put("mnemonico", mnemonico);
        
        // When given, that unit's own row is skipped. For example, passing "U1" can return another
        // unit sharing the mnemonico, but never U1. A null exclusion searches all units.
        if (codUnidadeEnsinoExclui != null) { 
        	
        	sql += "AND unidade_ens <> :codUnidadeEnsinoExclui ";
        	params.put("codUnidadeEnsinoExclui", codUnidadeEnsinoExclui);
        }
        
       DataMap unidadeEnsinoMap = repositorio.buscaResultadoUnicoSql(sql, params);
       
       // Returns the code read through the unidade_ens alias, or null when no unit matches.
       return unidadeEnsinoMap == null ? null : unidadeEnsinoMap.getString("unidade_ens");
    }
	
	@Override
    public Boolean verificarExisteTipoCurso(String codTipoCurso) {

        Validacoes.validarCampoObrigatorio(codTipoCurso, "Tipo Curso");

        // Same existence check as verificarExisteUnidadeEnsino, run against the tipo column of
        // LY_TIPO_CURSO; only the variable names are carried over.
        String strVerificaUnidEns = "SELECT 1 FROM LY_TIPO_CURSO WHERE tipo = :codTipoCurso ";
        Map<String, Object> params = new HashMap<>();
        params.put("codTipoCurso", codTipoCurso);
        DataMap dmVerificaUnidEns = repositorio.buscaResultadoUnicoSql(strVerificaUnidEns, params);

        // As before, a null or empty result means the course type does not exist.
        if (dmVerificaUnidEns != null && !dmVerificaUnidEns.isEmpty()) {

            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
