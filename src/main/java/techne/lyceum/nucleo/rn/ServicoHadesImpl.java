/*
 * Read-only lookups over reference and registration tables (municipalities, states, countries,
 * banks, agencies, accounts, agreements, generic item tables, sectors, users, reports) plus the
 * permission checks for transactions and reports. Most query methods start from a statement ending
 * in "WHERE 1 = 1", append one "AND" clause per non-empty filter and put the matching named
 * parameter into a map in the same step, then hand both to Repositorio. The permission checks
 * share one order: a privileged user is accepted at once, then a public transaction, and only then
 * the HD_PADUSUARIO access-pattern rows. Apart from the injected collaborators the class holds no
 * state, so its methods can be called in any order. One listing works directly on the repository's
 * JDBC connection with positional parameters instead of going through the map-based helpers.
 */
package techne.lyceum.nucleo.rn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_logradouro;
import techne.hades.nucleo.tabela.Hd_tabelaitem;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean registered under the name "servicoHades"; its only fields are the four injected
 * collaborators, which are set once by the container and only read afterwards.
 */
@Service("servicoHades")
public class ServicoHadesImpl implements ServicoHades {

    /**
     * Runs every SQL and JPQL statement in this class and also supplies the raw Connection used by
     * listarMunicipiosEstrangeirosSemLimite.
     */
    @Autowired
    private Repositorio repositorio;

    /**
     * Reads items of HD_TABELAITEM-style tables by table name; the listing methods below pass
     * fixed table names such as "ClassificTurma", "Idioma" and "Tipo Aula".
     */
    @Autowired
    private ServicoTabelaitemDAO servicoTabelaitemDAO;

    /**
     * Answers whether a user code is privileged; every permission check here asks it first and
     * returns true when it says so.
     */
    @Autowired
    private ServicoUsuarioHD servicoUsuarioHD;

    /**
     * Used only by acessoTransacao, when no user is given and the call is marked offline, to
     * supply the user that automatic or start-up work runs as.
     */
    @Autowired
    private ServicoUsuario servicoUsuario;

    /**
     * Returns the injected repository unchanged; buscaLogradouroPorLogradouro reads it through
     * this getter, while the other methods use the field directly.
     */
    public Repositorio getRepositorio() {
        return repositorio;
    }

    @Override
    public boolean existeMunicipio(String codigo) {
        Validacoes.validarCampoObrigatorio(codigo, "Código do Município");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codMunicipio", codigo);

        // JPQL over the Municipio entity rather than a native table; it selects the constant 1
        // because only whether any row exists matters, not its columns.
        List<DataMap> municipios = repositorio.buscarJPQLMap(
                "SELECT 1 FROM Municipio m WHERE m.municipio = :codMunicipio ",
                params);
        // Any non-empty result means the code exists; duplicate matches still give true.
        if (municipios.size() == 0) {
            return false;
        }
        return true;
    }

    @Override
    public List<DataMap> buscaNacionalidade(String nacionalidade, String nome) {
        // The "WHERE 1 = 1" base lets each optional filter be appended as " AND ..." without
        // tracking whether a WHERE clause has started; with both filters empty the whole
        // HD_Nacionalidade table is returned.
        StringBuilder sql = new StringBuilder(
                "SELECT NOME, NACIONALIDADE FROM HD_Nacionalidade "
                        + " WHERE 1 = 1 ");

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(nome)) {
            sql.append(" AND NOME like :nome ");
            // Both filters are substring searches: nome "bras" binds "%bras%" and matches any NOME
            // that contains it.
            params.put("nome", "%" + nome + "%");
        }

        if (!Validacoes.ehNullOuVazio(nacionalidade)) {
            sql.append(" AND NACIONALIDADE LIKE :nacionalidade ");
            params.put("nacionalidade", "%" + nacionalidade + "%");
        }
        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> buscaSetor(String setor, String nome) {
        // LEFT JOINs keep a sector even when its municipality, neighbourhood or street has no
        // matching row, leaving nomeMunicipio, nomeBairro or nomeLog null; neighbourhood and
        // street are matched on the pair (code, MUNICIPIO), so the same code in another
        // municipality is not joined.
        String sql = "SELECT S.*, "
                        + " M.NOME AS nomeMunicipio, "
                        + " B.NOME AS nomeBairro, "
                        + " L.NOME AS nomeLog \n"
                        + " FROM HD_SETOR S "
                        + " LEFT JOIN HD_MUNICIPIO M ON S.MUNICIPIO = M.MUNICIPIO "
                        + " LEFT JOIN HD_BAIRRO B ON S.BAIRRO = B.BAIRRO AND S.MUNICIPIO = B.MUNICIPIO "
                        + " LEFT JOIN HD_LOGRADOURO L ON S.LOGRADOURO = L.LOGRADOURO AND S.MUNICIPIO = L.MUNICIPIO"
                        + " WHERE 1 = 1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(nome)) {
            sql += " AND S.NOME LIKE :nome ";
            params.put("nome", "%" + nome + "%");
        }

        // The sector code is matched exactly, while the name above is a substring match; both
        // filters may be combined.
        if (!Validacoes.ehNullOuVazio(setor)) {
            sql += " AND S.SETOR = :setor ";
            params.put("setor", setor);
        }

        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> buscaUf(String uf, String nome) {
        // Lists states with an optional substring filter on NOME and an exact filter on UF; empty
        // filters return every row of HD_UF.
        String sql = "SELECT NOME, UF  " + "FROM HD_UF  " + " WHERE 1 = 1 ";

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(nome)) {
            sql += " AND NOME LIKE :nome ";
            params.put("nome", "%" + nome + "%");
        }

        if (!Validacoes.ehNullOuVazio(uf)) {
            sql += " AND UF = :uf ";
            params.put("uf", uf);
        }

        return repositorio.buscarSqlMap(sql, params);
    }

    @Override
    public List<DataMap> buscaTipoLogradouro(String tipo) {
        // Returns every street type, or only the one whose TIPO_LOGR equals tipo when it is given;
        // the result holds at most the rows with that code.
        String sql = "SELECT DESCRICAO, TIPO_LOGR \n"
                        + " FROM HD_TIPO_LOGRADOURO \n"
                        + " WHERE 1 = 1 \n";

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(tipo)) {
            sql += " AND TIPO_LOGR = :tipo";
            params.put("tipo", tipo);
        }
        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> listarTipoLogradouro(String tipo, String descricao) {
        // Same base query as buscaTipoLogradouro with an additional substring filter on DESCRICAO,
        // for example descricao "Av" binds "%Av%".
        String sql = "SELECT DESCRICAO, TIPO_LOGR \n"
                        + " FROM HD_TIPO_LOGRADOURO \n"
                        + " WHERE 1 = 1 \n";

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(tipo)) {
            sql += " AND TIPO_LOGR = :tipo";
            params.put("tipo", tipo);
        }
        if (!Validacoes.ehNullOuVazio(descricao)) {
            sql += " AND DESCRICAO LIKE :descricao";
            params.put("descricao", "%" + descricao + "%");
        }
        return repositorio.buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<Hd_logradouro> buscaLogradouroPorLogradouro(
            String logradouro, String municipio,
            QueryAttributes queryAttributes) {
        // INNER JOINs mean a street whose TIPO_LOGR or MUNICIPIO has no row in HD_TIPO_LOGRADOURO
        // or HD_MUNICIPIO is left out of the result, unlike buscaSetor, which uses LEFT JOINs.
        String sql = "SELECT "
                        + "    L.MUNICIPIO, M.NOME AS nomeMunicipio, L.LOGRADOURO, L.TIPO_LOGR, T.DESCRICAO, "
                        + "    L.NOME, L.OFICIAL, L.SINONIMOS, L.IX_BUSCATEXTO \n"
                        + " FROM HD_LOGRADOURO L \n"
                        + " INNER JOIN HD_TIPO_LOGRADOURO T ON L.TIPO_LOGR = T.TIPO_LOGR \n"
                        + " INNER JOIN HD_MUNICIPIO M ON L.MUNICIPIO = M.MUNICIPIO \n"
                        + " WHERE 1 = 1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(logradouro)) {
            sql += " AND L.NOME LIKE :logradouro ";
            params.put("logradouro", "%" + logradouro + "%");
        }

        if (!Validacoes.ehNullOuVazio(municipio)) {
            sql += " AND L.MUNICIPIO = :municipio ";
            params.put("municipio", municipio);
        }

        // Rows are mapped into Hd_logradouro objects instead of DataMap, and the caller's
        // QueryAttributes are passed through to the repository unchanged.
        return getRepositorio().buscarSQLDTO(sql, params, Hd_logradouro.class,
                queryAttributes);
    }

    @Override
    public List<DataMap> listarTipoLogr() {
        // Unfiltered list of every street type code with its description, with no ORDER BY.
        String sql = "SELECT TIPO_LOGR, DESCRICAO FROM HD_TIPO_LOGRADOURO";
        return repositorio.buscarSqlMap(sql);
    }

    @Override
    public DataMap buscaDadosMunicipio(String codMunicipio) {
        Validacoes.validarCampoObrigatorio(codMunicipio, "Código do Município");

        DataMap params = new DataMap();
        params.put("codMunicipio", codMunicipio);

        // Reads the MUNICIPIO table (not HD_MUNICIPIO) by CODIGO and adds UF_SIGLA converted to a
        // two-character VARCHAR under the extra alias uf_correta, next to all original columns
        // from "*".
        DataMap retornoDadosMunicipio = repositorio.buscaResultadoUnicoSql(
                "SELECT CONVERT(VARCHAR(2), UF_SIGLA) as "
                        + "uf_correta, * "
                        + "FROM MUNICIPIO "
                        + "WHERE CODIGO =:codMunicipio",
                        params);

        return retornoDadosMunicipio;
    }

    @Override
    public boolean existeAgenciaParaBanco(Short codBanco, String codAgencia) {
        // An agency code counts only together with its bank: the same AGENCIA under another BANCO
        // does not satisfy the check.
        String query = ""
                + " SELECT 1"
                + " FROM HD_AGENCIA "
                + " WHERE BANCO = :codBanco"
                + " AND AGENCIA = :codAgencia ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codBanco", codBanco);
        params.put("codAgencia", codAgencia);

        // True as soon as the repository finds at least one matching row; the constant "SELECT 1"
        // avoids reading any column.
        return repositorio.existeRegistroSql(query, params);
    }

    @Override
    public List<Hd_banco> listarBancoComBoleto() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only banks that have at least one row in ly_conta_banco are listed, and DISTINCT
        // collapses the duplicates that several accounts of one bank would produce; the aliases
        // are swapped for display, so bank 1 named "ABC" yields CODIGO "ABC" and NOME "1 - ABC".
        String sql = "SELECT DISTINCT b.BANCO, b.NOME as CODIGO "
                        + ",CONVERT(VARCHAR,b.BANCO)+' - '+b.NOME AS NOME "
                        + "FROM hd_banco b "
                        + "JOIN ly_conta_banco cb on b.banco = cb.banco "
                        + "WHERE exists (SELECT top 1 1 FROM LY_BOLETO bl "
                        + "JOIN LY_ITEM_LANC il on il.BOLETO = bl.BOLETO "
                        + "JOIN LY_COBRANCA c on il.COBRANCA = c.COBRANCA  "
                        + " JOIN VW_ALUNO a on c.aluno = a.ALUNO)";

        return repositorio.buscarSQLDTO(sql.toString(), Hd_banco.class);
    }

    @Override
    public List<DataMap> listarAgenciaComBanco(String banco) {
        // descricao joins agency code and name, e.g. agency 1234 named "Centro" gives "1234 -
        // Centro"; only agencies that have an account row for the same bank and agency are listed.
        String sql = "SELECT DISTINCT ag.AGENCIA, ag.NOME,"
                        + "CONVERT(VARCHAR,ag.AGENCIA)+' - '+ag.Nome AS descricao "
                        + "FROM HD_AGENCIA ag JOIN ly_conta_banco cb "
                        + "on ag.banco = cb.banco and ag.AGENCIA = cb.AGENCIA "
                        + "WHERE exists (SELECT top 1 1 from LY_BOLETO bl "
                        + "JOIN LY_ITEM_LANC il on il.BOLETO = bl.BOLETO "
                        + "JOIN LY_COBRANCA c on il.COBRANCA = c.COBRANCA "
                        + "JOIN VW_ALUNO a on c.aluno = a.ALUNO"
                        + ")";

        Map<String, Object> params = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(banco)) {
            // The bank filter is appended after the closing parenthesis of the EXISTS subquery, so
            // it applies to the outer agency rows of the main WHERE clause.
            sql += " AND ag.banco = :banco";
            params.put("banco", banco);
        }

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public List<DataMap> listarContaComAgencia(String banco, String agencia) {
        // Returns every column of the account rows plus descricao, formed as account number, " -
        // ", holder name; the optional bank and agency filters are appended after the EXISTS
        // clause like in listarAgenciaComBanco.
        String sql = "SELECT DISTINCT cb.*,"
                        + "CONVERT(VARCHAR,cb.CONTA_BANCO)+' - '+cb.TITULAR as descricao "
                        + "FROM  ly_conta_banco cb "
                        + "WHERE exists ( SELECT top 1 1 FROM LY_BOLETO bl "
                        + "JOIN LY_ITEM_LANC il on il.BOLETO = bl.BOLETO "
                        + "JOIN LY_COBRANCA c on il.COBRANCA = c.COBRANCA "
                        + "JOIN VW_ALUNO a on c.aluno = a.ALUNO ) ";

        Map<String, Object> params = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND cb.banco = :banco";
            params.put("banco", banco);
        }
        if (!Validacoes.ehNullOuVazio(agencia)) {
            sql += " AND cb.AGENCIA = :agencia";
            params.put("agencia", agencia);
        }

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public List<DataMap> listarBancos(String banco, String nome) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Reads the "bancos" table, not HD_BANCO, and builds the same "code - name" descricao as
        // the other bank listings.
        String sql = "SELECT banco, "
                        + "       nome, "
                        + "       CONVERT(VARCHAR, banco) + ' - ' + nome AS descricao "
                        + "FROM bancos " + "WHERE 1 = 1 ";

        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND banco = :banco ";
            params.put("banco", banco);
        }

        if (!Validacoes.ehNullOuVazio(nome)) {
            // Here the wildcards are added in SQL around the bound value rather than in Java, so
            // nome "abc" still matches any name containing "abc".
            sql += " AND nome  like '%'+ :nome +'%' ";
            params.put("nome", nome);
        }

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public List<DataMap> listarAgencias(String agencia, String nome,
                                        String banco) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Agency listing over the "agencias" table with an optional exact agency code, exact bank
        // and substring name filter.
        String sql = "SELECT agencia, "
                        + "       nome, "
                        + "       agencia + ' - ' + nome AS descricao "
                        + "FROM agencias "
                        + "WHERE 1 = 1 ";

        if (!Validacoes.ehNullOuVazio(agencia)) {
            sql += " AND agencia = :agencia ";
            params.put("agencia", agencia);
        }

        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND banco = :banco ";
            params.put("banco", banco);
        }

        if (!Validacoes.ehNullOuVazio(nome)) {
            sql += " AND nome  like '%'+ :nome +'%' ";
            params.put("nome", nome);
        }

        // The ORDER BY is appended only after all optional filters, because it has to come after
        // the WHERE clause.
        sql += " ORDER BY agencia, nome ";

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public List<DataMap> listarContasBanco(String conta, String titular,
                                           String banco, String agencia) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Account listing over LY_CONTA_BANCO; every filter except the holder name is an exact
        // match, and results are sorted by account number and then holder.
        String sql = "SELECT banco, "
                        + "       agencia, "
                        + "       conta_banco, "
                        + "       titular, "
                        + "       conta_banco + ' - ' + titular AS descricao "
                        + "FROM LY_CONTA_BANCO "
                        + "WHERE 1 = 1 ";

        if (!Validacoes.ehNullOuVazio(conta)) {
            sql += " AND conta_banco = :conta ";
            params.put("conta", conta);
        }

        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND banco = :banco ";
            params.put("banco", banco);
        }

        if (!Validacoes.ehNullOuVazio(titular)) {
            sql += " AND titular  like '%'+ :titular +'%' ";
            params.put("titular", titular);
        }

        if (!Validacoes.ehNullOuVazio(agencia)) {
            sql += " AND agencia = :agencia ";
            params.put("agencia", agencia);
        }

        sql += " ORDER BY conta_banco, titular ";

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public List<DataMap> listarConveniosCarteira(String banco, String agencia,
                                                 String conta) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only active agreements (ativo = 'S') are listed; codigo packs agreement and portfolio
        // with '#', so convenio "123" and carteira "17" give codigo "123#17" and descr "123 / 17 -
        // " followed by the description.
        String sql = "SELECT banco, "
                        + "agencia, "
                        + "conta_banco, "
                        + "convenio, "
                        + "carteira, "
                        + "descricao, "
                        + "convenio + '#' + carteira as codigo, "
                        + "convenio + ' / ' + carteira + ' - ' + descricao as descr "
                        + "from LY_CONTA_CONVENIO " + "where ativo = 'S' ";

        if (!Validacoes.ehNullOuVazio(conta)) {
            sql += " AND conta_banco = :conta ";
            params.put("conta", conta);
        }

        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND banco = :banco ";
            params.put("banco", banco);
        }

        if (!Validacoes.ehNullOuVazio(agencia)) {
            sql += " AND agencia = :agencia ";
            params.put("agencia", agencia);
        }

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    public String obterDescricaoDoTabelaItem(String tabela, String item) {
        // Description of one item of one HD_TABELAITEM table; the wrapper methods below call it
        // with a fixed table name.
        String consulta = "SELECT DESCR as descr "
                + "FROM HD_TABELAITEM "
                + "WHERE TABELA = :tabela AND ITEM = :item ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tabela", tabela);
        params.put("item", item);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        // A missing item yields null instead of an exception, so callers must handle null.
        return itemMap == null ? null : itemMap.getString("descr");
    }

    @Override
    public List<Hd_tabelaitem> listarClassificacoes() {
        // Items of the "ClassificTurma" table; obterDescricaoClassificacao resolves a single code
        // of the same table.
        return servicoTabelaitemDAO.listarItensTabela("ClassificTurma");
    }

    @Override
    public List<Hd_tabelaitem> listarIdiomas() {
        return servicoTabelaitemDAO.listarItensTabela("Idioma");
    }

    @Override
    public String obterDescricaoClassificacao(String codItem) {
        // Same table name as listarClassificacoes, so a code taken from that list resolves here.
        return obterDescricaoDoTabelaItem("ClassificTurma", codItem);
    }

    @Override
    public String obterDescricaoIdioma(String codItem) {
        return obterDescricaoDoTabelaItem("Idioma", codItem);
    }

    @Override
    public List<DataMap> listarUsuariosComAcessoATransacao(String codSetor,
                                                           String transacao) {
        // The derived table PADTRANS holds each (user, access pattern) pair whose pattern grants
        // the transaction; it is listed beside HD_USUARIO with no join condition, so the WHERE
        // clause below provides the link, and DISTINCT removes the repeated rows the combination
        // produces.
        StringBuilder consulta = new StringBuilder(
                "SELECT DISTINCT     U.USUARIO,    U.NOME as NOMEUSUARIO "
                        + "FROM    HD_USUARIO U,    "
                        + "(SELECT DISTINCT P.USUARIO, P.PADACES, T.TRANS "
                        + "     FROM PADUSUARIO P, TRANSPADACES T "
                        + "     WHERE P.PADACES = T.PADACES AND "
                        + "     T.TRANS = :transacao) PADTRANS ");

        DataMap pars = new DataMap();
        pars.put("transacao", transacao);

        if (!Validacoes.ehNullOuVazio(codSetor)) {
            // With a sector given, both alternatives are limited to users of that sector: users
            // linked to the transaction through a pattern, or privileged users.
            consulta.append(" WHERE "
                    + " (U.USUARIO = PADTRANS.USUARIO AND U.SETOR = :codSetor) OR "
                    + " (U.PRIVILEGIADO = 'S' AND U.SETOR = :codSetor) ");

            pars.put("codSetor", codSetor);
        } else {
            // Without a sector, any privileged user is listed too; because the privileged branch
            // does not mention PADTRANS, each such user would otherwise repeat once per PADTRANS
            // row, which DISTINCT collapses.
            consulta.append(" WHERE U.USUARIO = PADTRANS.USUARIO OR U.PRIVILEGIADO = 'S' ");
        }
        consulta.append(" ORDER BY U.USUARIO ");

        return repositorio.buscarSqlMap(consulta.toString(), pars);

    }

    @Override
    public List<DataMap> listarItensTabelaGeral(String tabela) {
        // Items of the generic ITEMTABELA table for one TAB, with no ORDER BY.
        String sql = "SELECT item, descr FROM ITEMTABELA WHERE TAB = :tabela";

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("tabela", tabela);

        return repositorio.buscarSqlMap(sql, params);
    }

    @Override
    public List<DataMap> listarItensTabelaGeralSearch(String tabela,
                                                      String descr, String item) {
        Validacoes.validarCampoObrigatorio(tabela, "Tabela");

        Map<String, Object> params = new HashMap<String, Object>();

        // ITEM_DESCR joins code and description for display, e.g. item "01" with descr "Manhã"
        // gives "01 - Manhã"; the description filter is a substring match and the item filter an
        // exact one.
        String sql = "SELECT item, descr, ITEM +' - '+ DESCR as ITEM_DESCR FROM ITEMTABELA "
                        + "WHERE TAB = :tabela";
        if (!Validacoes.ehNullOuVazio(descr)) {
            sql += " and descr like :descr ";
            params.put("descr", "%" + descr + "%");
        }

        if (!Validacoes.ehNullOuVazio(item)) {
            sql += " and item  = :item ";
            params.put("item", item);
        }
        // The mandatory table name is bound last, but since parameters are named, the order of put
        // calls does not matter.
        params.put("tabela", tabela);

        return repositorio.buscarSqlMap(sql, params);
    }

    @Override
    public List<Hd_tabelaitem> listarTiposAula() {
        // The table name contains a space and must match the stored TABELA value exactly.
        return servicoTabelaitemDAO.listarItensTabela("Tipo Aula");
    }

    @Override
    public List<DataMap> listarMunicipio(String nomeMunicipio) {
        // Reads the MUNICIPIO table and renames codigo to municipio, so callers get the keys
        // "nome" and "municipio".
        StringBuilder sql = new StringBuilder(
                "SELECT NOME as nome, codigo as municipio "
                        + "FROM MUNICIPIO WHERE 1=1 ");

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(nomeMunicipio)) {
            sql.append("AND NOME like :nomeMunicipio");
            params.put("nomeMunicipio", "%" + nomeMunicipio + "%");
        }

        List<DataMap> retornoDadosMunicipio = repositorio.buscarSqlMap(
                sql.toString(), params);

        return retornoDadosMunicipio;
    }

    @Override
    public String obterNomeDoMunicipio(String codMunicipio) {
        // Returns the municipality name, or null when no row has that code.
        String consulta = "SELECT NOME as nome "
                + "FROM MUNICIPIO "
                + "WHERE CODIGO = :codMunicipio ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codMunicipio", codMunicipio);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        return itemMap == null ? null : itemMap.getString("nome");
    }

    @Override
    public String obterUfDoMunicipio(String codMunicipio) {
        // UF_SIGLA is converted to a two-character VARCHAR before being returned as a String; null
        // when the code has no row.
        String consulta = "SELECT CONVERT(VARCHAR(2), UF_SIGLA) as uf "
                + "FROM MUNICIPIO "
                + "WHERE CODIGO = :codMunicipio ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codMunicipio", codMunicipio);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        return itemMap == null ? null : itemMap.getString("uf");
    }

    @Override
    public boolean acessoRelatorio(String sistema, String grupo,
                                   String relatorio) {

        // buscar usuário
        String usuario = null;
        // The user is taken from the current request's principal; without a principal usuario
        // stays null and that null is what the following checks receive.
        HadesPrincipal p = (HadesPrincipal) Globals.getRequestPrincipal();
        if (p != null) {
            usuario = p.getUsuario();
        }

        // verificar se usuário é privilegiado
        if (servicoUsuarioHD.ehPrivilegiado(usuario)) {
            return true;
        }

        // Permissão para rodar o relatório
        String sql =
                " select 1 from HD_PADREL pr "
                        + " inner join HD_PADUSUARIO pu on pu.PADACES = pr.PADACES "
                        + " where pu.USUARIO = :usuario and SIS = :sistema and GRUPORELAT = :grupo and RELATORIO = :relatorio ";

        // A report is allowed when any access pattern assigned to the user in HD_PADUSUARIO
        // appears in HD_PADREL for the given system, report group and report.
        DataMap pars = new DataMap();

        pars.put("usuario", usuario);
        pars.put("sistema", sistema);
        pars.put("grupo", grupo);
        pars.put("relatorio", relatorio);

        return repositorio.existeRegistroSql(sql, pars);
    }

    @Override
    public String obterDescricaoCartaCobranca(String codItem) {
        // The table name contains a cedilla and must match the stored TABELA value character for
        // character.
        return obterDescricaoDoTabelaItem("CartaCobrança", codItem);
    }

    @Override
    public DataMap buscarItemTabelaGeral(String tabela, String item) {
        // Both the table and the item are checked with validarCampoObrigatorio before the lookup.
        Validacoes.validarCampoObrigatorio(tabela, "Nome da Tabela");
        Validacoes.validarCampoObrigatorio(item, "Item da Tabela");

        String sql =
                "SELECT item, descr FROM ITEMTABELA " +
                        "WHERE TAB = :tabela and ITEM = :item";

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("tabela", tabela);
        params.put("item", item);

        // Single row with item and descr.
        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

    @Override
    public List<DataMap> listarSetor() {
        // DISTINCT over SETOR and NOME together, so a sector code that appears with two different
        // names yields two rows.
        String sql = "SELECT DISTINCT SETOR, NOME FROM HD_SETOR";
        List<DataMap> retorno = repositorio.buscarSqlMap(sql);

        // A null or empty result is replaced by a new empty list, so callers can iterate without a
        // null check.
        return ((retorno == null) || (retorno.isEmpty())) ? new ArrayList<DataMap>() : retorno;
    }

    @Override
    public List<DataMap> listarUsusarioSetor(String setor) {
        //Valida setor
        Validacoes.validarCampoObrigatorio(setor, "Setor");

        // Users of exactly one sector; the sector is checked with validarCampoObrigatorio first,
        // and an empty result becomes a new empty list below.
        String sql = "SELECT USUARIO, NOME FROM HD_USUARIO WHERE SETOR = :setor";

        DataMap param = new DataMap();
        param.param("setor", setor);

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, param);

        return ((retorno == null) || (retorno.isEmpty())) ?
                new ArrayList<DataMap>() : retorno;
    }

    @Override
    public List<DataMap> listarPaisesComBrasil(String codPais, String nome) {
        // Brasil entra na lista como primeiro resultado
        List<DataMap> retorno = new ArrayList<>();
        // A synthetic Brazil entry with code "-1" is always placed first, whatever the filters are
        // and whether or not the query finds anything, so the returned list is never empty.
        DataMap brasilmap = new DataMap();
        brasilmap.put("pais", "-1");
        brasilmap.put("nome", "BRASIL");
        retorno.add(brasilmap);

        String consulta = "SELECT DISTINCT p.PAIS as pais, p.NOME as nome \n"
                + " FROM HD_PAIS p \n "
                + " WHERE 1 = 1 \n";

        Map<String, Object> pars = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(codPais)) {
            consulta += "AND P.PAIS = :codPais ";
            pars.put("codPais", codPais);
        }

        if (!Validacoes.ehNullOuVazio(nome)) {
            consulta += "AND P.NOME like :nome ";
            pars.put("nome", "%" + nome + "%");
        }
        consulta += " ORDER BY P.NOME ";

        // Database countries follow the synthetic entry, ordered by name; an exact code filter and
        // a substring name filter are optional.
        List<DataMap> dadosPaises = repositorio.buscarSqlMap(consulta, pars);

        retorno.addAll(dadosPaises);

        return retorno;
    }

    @Override
    public List<DataMap> listarMunicipiosEstrangeiros(
            String codMunicipioEstrangeiro, String nome, String pais,
            String cep, String estado, String nomeEstado) {
        // codigo and municipioEstrangeiro carry the same column under two keys; the INNER JOIN
        // with HD_PAIS drops foreign municipalities whose country code has no row there.
        String consulta = "SELECT me.MUNICIPIO_ESTRANGEIRO "
                + "as codigo, "
                + "me.MUNICIPIO_ESTRANGEIRO "
                + "as municipioEstrangeiro, "
                + " me.NOME as nome, me.PAIS "
                + "as pais, "
                + "   me.CEP as cep, "
                + "  me.ESTADO as estado, "
                + "  me.NOME_ESTADO as nomeEstado "
                + "    FROM HD_Municipio_Estrangeiro me "
                + "  inner join HD_PAIS p on me.PAIS = p.PAIS "
                + " WHERE 1=1 ";

        Map<String, Object> pars = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(codMunicipioEstrangeiro)) {
            consulta += " AND me.MUNICIPIO_ESTRANGEIRO = :codMunicipioEstrangeiro ";
            pars.put("codMunicipioEstrangeiro", codMunicipioEstrangeiro);
        }

        if (!Validacoes.ehNullOuVazio(nome)) {
            consulta += " and me.nome like :nome ";
            pars.put("nome", "%" + nome + "%");
        }

        if (!Validacoes.ehNullOuVazio(pais)) {
            // One value is compared both to the country code and to the country name, so either
            // "FR" or a full country name as stored in HD_PAIS selects the same rows.
            consulta += " and (me.pais = :pais "
                    + "or p.nome = :pais)  ";
            pars.put("pais", pais);
        }

        if (!Validacoes.ehNullOuVazio(cep)) {
            consulta += " and cep = :cep ";
            pars.put("cep", cep);
        }

        if (!Validacoes.ehNullOuVazio(estado)) {
            consulta += " and estado = :estado ";
            pars.put("estado", estado);
        }

        if (!Validacoes.ehNullOuVazio(nomeEstado)) {
            consulta += " and NOME_ESTADO like :nomeEstado ";
            pars.put("nomeEstado", "%" + nomeEstado + "%");
        }

        consulta += " ORDER BY NOME ";

        List<DataMap> dadosMunicipiosEstrangeiros = repositorio.buscarSqlMap(
                consulta, pars);

        // A null or empty result becomes a new empty list.
        return Validacoes.ehNullOuVazio(dadosMunicipiosEstrangeiros) ?
                new ArrayList<DataMap>() : dadosMunicipiosEstrangeiros;
    }

    @Override
    public List<DataMap> listarMunicipios(String codMunicipio, String nome,
                                          String cep, String uf) {
        // The INNER JOIN with HD_UF drops municipalities whose UF_SIGLA has no state row; the code
        // and postal code filters are exact, the name filter is a substring match, and results are
        // ordered by name.
        String consulta = "SELECT DISTINCT m.CODIGO "
                + "as municipio, m.NOME as nome, "
                + "m.CEP as cep, "
                + "CONVERT(varchar(2), m.UF_SIGLA) as uf, "
                + "u.nome as nomeUf "
                + "FROM MUNICIPIO m "
                + "INNER JOIN "
                + "HD_UF u on u.UF = m.UF_SIGLA "
                + "where 1=1 ";

        Map<String, Object> pars = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(codMunicipio)) {
            consulta += " and m.CODIGO = :codMunicipio ";
            pars.put("codMunicipio", codMunicipio);
        }
        if (!Validacoes.ehNullOuVazio(nome)) {
            consulta += " and m.nome like :nome ";
            pars.put("nome", "%" + nome + "%");
        }
        if (!Validacoes.ehNullOuVazio(cep)) {
            consulta += " and m.cep = :cep ";
            pars.put("cep", cep);
        }
        if (!Validacoes.ehNullOuVazio(uf)) {
            consulta += " and m.UF_SIGLA = :uf ";
            pars.put("uf", uf);
        }
        consulta += " ORDER BY m.NOME ";

        List<DataMap> dadosMunicipios = repositorio.buscarSqlMap(consulta, pars);

        return Validacoes.ehNullOuVazio(dadosMunicipios) ?
                new ArrayList<DataMap>() : dadosMunicipios;
    }

    @Override
    public List<DataMap> listarMunicipiosTop(String codMunicipio, String nome,
                                             String cep, String uf) {
        // Same filters as listarMunicipios but limited to 20 distinct rows inside a derived table;
        // there is no ORDER BY, so which 20 matching rows come back is left to the database.
        String consulta = "SELECT * FROM (SELECT DISTINCT TOP 20 m.CODIGO "
                + "as municipio, m.NOME as nome, "
                + "m.CEP as cep, "
                + "CONVERT(varchar(2), m.UF_SIGLA) as uf, "
                + "u.nome as nomeUf "
                + "FROM MUNICIPIO m "
                + "INNER JOIN "
                + "HD_UF u on u.UF = m.UF_SIGLA "
                + "where 1=1 ";

        Map<String, Object> pars = new HashMap<String, Object>();

        if (!Validacoes.ehNullOuVazio(codMunicipio)) {
            consulta += " and m.CODIGO = :codMunicipio ";
            pars.put("codMunicipio", codMunicipio);
        }
        if (!Validacoes.ehNullOuVazio(nome)) {
            consulta += " and m.nome like :nome ";
            pars.put("nome", "%" + nome + "%");
        }
        if (!Validacoes.ehNullOuVazio(cep)) {
            consulta += " and m.cep = :cep ";
            pars.put("cep", cep);
        }
        if (!Validacoes.ehNullOuVazio(uf)) {
            consulta += " and m.UF_SIGLA = :uf ";
            pars.put("uf", uf);
        }
        // Closes the derived table opened by "SELECT * FROM (" and gives it the alias X, which SQL
        // Server requires for a subquery in FROM.
        consulta += " ) X ";

        List<DataMap> dadosMunicipios = repositorio.buscarSqlMap(consulta, pars);

        return Validacoes.ehNullOuVazio(dadosMunicipios) ? new ArrayList<DataMap>()
                : dadosMunicipios;
    }

    @Override
    // Sistemas com transações
    public List<DataMap> listarSistemasTrans() {

        // One row per system code that has at least one transaction.
        return repositorio
                .buscarSqlMap("SELECT DISTINCT SIS FROM HD_TRANSACAO");

    }

    @Override
    public List<DataMap> listarSistemasRelat() {

        // One row per system code that has at least one report.
        return repositorio.buscarSqlMap("SELECT DISTINCT SIS FROM HD_RELATORIO");

    }

    @Override
    public List<DataMap> listarGrupoRelatorio() {

        // One row per report group code found in HD_RELATORIO.
        return repositorio.buscarSqlMap("SELECT DISTINCT GRUPORELAT FROM HD_RELATORIO");

    }

    @Override
    public List<DataMap> listarSistemasProc() {

        // One row per system code that has at least one process.
        return repositorio.buscarSqlMap("SELECT DISTINCT SIS FROM HD_PROCESSO");

    }

    @Override
    public List<DataMap> buscaItensTabelaGeral(String tab, String item,
                                               String descrição) {

        // Unlike the other ITEMTABELA searches, the table name is optional here, so with no
        // filters items of all tables are returned, ordered by ITEM.
        String sql = " SELECT ITEM, DESCR FROM ITEMTABELA WHERE 1=1 ";
        DataMap params = new DataMap();

        // The description and item values go to LIKE exactly as given, with no wildcards added, so
        // callers supply any "%" themselves; otherwise they act as exact matches.
        if (!Validacoes.ehNullOuVazio(descrição)) {
            sql += " AND DESCR LIKE :descrição ";
            params.put("descrição", descrição);
        }

        if (!Validacoes.ehNullOuVazio(tab)) {
            sql += " AND TAB = :tab ";
            params.put("tab", tab);
        }

        if (!Validacoes.ehNullOuVazio(item)) {
            sql += " AND ITEM LIKE :item ";
            params.put("item", item);
        }

        sql += " ORDER BY ITEM ";

        return repositorio.buscarSqlMap(sql, params);

    }

    @Override
    public DataMap defineCertificadoAluno(String aluno) {

        // Reads the course data (unit, course, year, period, course type) used for a student's
        // certificate from the Custom_VW_Relat_Certificado view; the student filter is added only
        // when aluno is given.
        String sql = "SELECT unidade_ens, curso, ano, periodo, tipo_curso FROM "
                + "Custom_VW_Relat_Certificado WHERE 1=1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(aluno)) {
            sql += "AND ALUNO = :aluno";
            params.put("aluno", aluno);
        }

        DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);

        return retorno;
    }

    /**
     * Verifica se a transação informada é pública, através dos parametros de
     * pesquisa, que vão para o banco de dados.
     */
    public boolean transacaoEhPublica(String sistema, String transacao) {

        // A transaction is public when its HD_TRANSACAO row for this system and code has PUBLICA =
        // 'S'; the four transaction checks below rely on this and grant access at once when it is
        // true.
        DataMap param = new DataMap();
        param.param("sistema", sistema);
        param.param("transacao", transacao);

        String sql = " select 1 "
                + "from hd_transacao "
                + "where SIS = :sistema and TRANS = :transacao and PUBLICA = 'S' ";

        return repositorio.existeRegistroSql(sql, param);
    }

    /**
     * Verifica se o usuário em questão possui permissão para a transação
     * informada.
     */
    @Override
    @Transactional
    public boolean acessoTransacao(String sistema, String transacao,
                                   String usuario, boolean offline) {

        // The user is resolved only when none is given: offline calls use servicoUsuario's offline
        // user, online calls read the request principal, and a failure reading the principal
        // returns false at once.
        if (Validacoes.ehNullOuVazio(usuario)) {
            if (offline) {
                // A credencial de alguma thread de inicialização ou de alguma
                // execução automática
                usuario = servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline();
            } else {
                // A credencial deve vir do principal da requisição
                try {
                    HadesPrincipal p = (HadesPrincipal) Globals
                            .getRequestPrincipal();
                    if (p != null) {
                        usuario = p.getUsuario();
                    }
                } catch (Exception e) {
                    // Não foi possivel capturar o HadesPrincipal
                    return false;
                }
            }
        }

        // Se o usuário for privilegiado, eu nem verifico as autorizações dele
        Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
        // ehPrivilegiado returns a Boolean here, so a null answer is treated like false and the
        // checks continue.
        if (privilegiado != null && privilegiado) {
            return true;
        }

        // The public check comes after the privileged check and before the pattern query, so
        // public transactions need no HD_PADUSUARIO row.
        if (transacaoEhPublica(sistema, transacao)) {
            return true;
        }
        // Access is granted when any pattern of the user in HD_PADUSUARIO appears in HD_PADTRANS
        // for this system and transaction; this query does not look at the PODEALT, PODEREM or
        // PODECAD flags.
        DataMap param = new DataMap();
        param.param("sistema", sistema);
        param.param("transacao", transacao);
        param.param("usuario", usuario);

        // Usuário tem acesso quando o HD_PADUSUARIO possui um registro com a
        // transacao passada, relacionando-a com o usuario passado
        String sql = " select 1  from HD_PADTRANS pt "
                + " inner join HD_PADUSUARIO u on u.PADACES = pt.PADACES "
                + " where SIS = :sistema and TRANS = :transacao "
                + " and u.USUARIO = :usuario  ";

        // True when at least one such row exists.
        return repositorio.existeRegistroSql(sql, param);
    }

    /**
     * Verifica se o usuário informado,em determinada transação, possui
     * permissão de alteração/edição.
     */
    @Override
    public boolean podeAlterarTransacao(String sistema, String transacao,
                                        String usuario) {

        // Se o usuário for privilegiado, eu nem verifico as autorizações dele
        Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
        if (privilegiado != null && privilegiado) {
            return true;
        }

        if (transacaoEhPublica(sistema, transacao)) {
            return true;
        }
        // The user is used as given, with no lookup from the principal; after the privileged and
        // public shortcuts, the matching HD_PADTRANS row must also have PODEALT = 'S'.
        DataMap param = new DataMap();
        param.param("sistema", sistema);
        param.param("transacao", transacao);
        param.param("usuario", usuario);

        String sql = " select 1  from HD_PADTRANS pt "
                + " inner join HD_PADUSUARIO u on u.PADACES = pt.PADACES "
                + " where SIS = :sistema and TRANS = :transacao "
                + " and u.USUARIO = :usuario and PODEALT = 'S' ";

        return repositorio.existeRegistroSql(sql, param);
    }

    /**
     * Verifica se o usuário informado possui permissão para remoção nessa
     * transação.
     */
    @Override
    public boolean podeRemoverTransacao(String sistema, String transacao,
                                        String usuario) {

        // Se o usuário for privilegiado, eu nem verifico as autorizações dele
        Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
        // Same shortcuts as the other checks: a privileged user or a public transaction may delete
        // with no pattern row.
        if (privilegiado != null && privilegiado) {
            return true;
        }

        if (transacaoEhPublica(sistema, transacao)) {
            return true;
        }

        // Same pattern query as podeAlterarTransacao, with the PODEREM = 'S' flag in place of
        // PODEALT.
        DataMap param = new DataMap();
        param.param("sistema", sistema);
        param.param("transacao", transacao);
        param.param("usuario", usuario);

        String sql = " select 1 "
                + "from HD_PADTRANS pt "
                + " inner join HD_PADUSUARIO u on u.PADACES = pt.PADACES "
                + " where SIS = :sistema and TRANS = :transacao "
                + " and u.USUARIO = :usuario and  PODEREM = 'S'";

        return repositorio.existeRegistroSql(sql, param);
    }

    /**
     * Verifica se o usuário informado possui permissão para cadastramento nessa
     * transação.
     */
    @Override
    public boolean podeCadastrarTransacao(String sistema, String transacao,
                                          String usuario) {

        // Se o usuário for privilegiado, eu nem verifico as autorizações dele
        Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
        // Privileged users and public transactions also pass the insert check without any pattern
        // row.
        if (privilegiado != null && privilegiado) {
            return true;
        }

        if (transacaoEhPublica(sistema, transacao)) {
            return true;
        }

        // Same pattern query, with the PODECAD = 'S' flag for insertion.
        DataMap param = new DataMap();
        param.param("sistema", sistema);
        param.param("transacao", transacao);
        param.param("usuario", usuario);

        String sql = " select 1 "
                + "from HD_PADTRANS pt "
                + " inner join HD_PADUSUARIO u on u.PADACES = pt.PADACES "
                + " where SIS = :sistema and TRANS = :transacao "
                + " and u.USUARIO = :usuario and PODECAD = 'S' ";

        return repositorio.existeRegistroSql(sql, param);
    }

    @Override
    public List<DataMap> listarTabelasItem(String codTabela, String codItem,
                                           String descricaoItemLike, String descricaoItemExato) {
        // DISTINCT listing of HD_TABELAITEM; the like and exact description filters are
        // independent and can both apply, e.g. like "turma" with exact "Turma A" keeps only rows
        // whose DESCR is "Turma A".
        StringBuilder consulta = new StringBuilder(
                "SELECT DISTINCT t.TABELA "
                        + "as tabela, t.ITEM "
                        + "as item, t.DESCR "
                        + "as descr "
                        + "FROM HD_TABELAITEM t "
        );

        Map<String, Object> pars = new HashMap<String, Object>();

        consulta.append("WHERE 1 = 1 ");

        if (!Validacoes.ehNullOuVazio(codTabela)) {
            consulta.append("AND t.TABELA = :codTabela ");
            pars.put("codTabela", codTabela);
        }

        if (!Validacoes.ehNullOuVazio(codItem)) {
            consulta.append("AND t.ITEM = :codItem ");
            pars.put("codItem", codItem);
        }

        if (!Validacoes.ehNullOuVazio(descricaoItemLike)) {
            consulta.append("AND t.DESCR like :descricaoItem ");
            pars.put("descricaoItem", "%" + descricaoItemLike + "%");
        }

        if (!Validacoes.ehNullOuVazio(descricaoItemExato)) {
            consulta.append("AND t.DESCR = :descricaoItemExato ");
            pars.put("descricaoItemExato", descricaoItemExato);
        }

        // With no filters the map is empty and the repository's no-parameter overload is used.
        if (pars.isEmpty()) {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    @Override
    public List<DataMap> listarMunicipiosEstrangeirosSemLimite(
            String codMunicipioEstrangeiro, String nome, String pais,
            String cep, String estado, String nomeEstado) {
        // No "WHERE 1=1" base here: the WHERE keyword is added only when at least one filter is
        // set, and the filters are joined with "AND" by tracking whether a clause has already been
        // written.
        String consulta = new String(
                "SELECT MUNICIPIO_ESTRANGEIRO "
                        + "as municipioEstrangeiro, PAIS as pais, "
                        + "NOME as nome, ESTADO as estado, CEP as cep, "
                        + "NOME_ESTADO as nomeEstado "
                        + "FROM HD_MUNICIPIO_ESTRANGEIRO "
        );

        // The connection belongs to the repository's session; this method closes only the
        // statement it creates.
        Connection conn = repositorio.getConnection();

        List<DataMap> dadosMunicipiosEstrangeiros = null;
        // Next JDBC parameter index, starting at 1; it must follow the same order in which the
        // placeholders were appended to the SQL.
        int count = 1;
        Statement st = null;

        try {
            ResultSet rs = null;

            // Filters are tested for null only, so an empty string still adds a clause; with all
            // six null a plain Statement runs the query without WHERE.
            if (codMunicipioEstrangeiro == null
                    && nome == null
                    && pais == null
                    && cep == null
                    && estado == null
                    && nomeEstado == null) {
                st = conn.createStatement();
                rs = st.executeQuery(consulta);
            } else {
                // The clause order is code, country, name, state, postal code, state name; e.g.
                // nome "Par" and pais "FR" give "WHERE PAIS = ? AND NOME like ? " with 1 = "FR"
                // and 2 = "%Par%".
                consulta = consulta + "WHERE ";
                boolean maisDeUmParametro = false;

                if (codMunicipioEstrangeiro != null) {
                    consulta = consulta + "MUNICIPIO_ESTRANGEIRO = ? ";
                    maisDeUmParametro = true;
                }

                if (pais != null) {
                    if (maisDeUmParametro) {
                        consulta = consulta + "AND ";
                    }

                    consulta = consulta + "PAIS = ? ";
                    maisDeUmParametro = true;
                }

                if (nome != null) {
                    if (maisDeUmParametro) {
                        consulta = consulta + "AND ";
                    }

                    consulta = consulta + "NOME like ? ";
                    maisDeUmParametro = true;
                }

                if (estado != null) {
                    if (maisDeUmParametro) {
                        consulta = consulta + "AND ";
                    }

                    consulta = consulta + "ESTADO = ? ";
                    maisDeUmParametro = true;
                }

                if (cep != null) {
                    if (maisDeUmParametro) {
                        consulta = consulta + "AND ";
                    }

                    consulta = consulta + "CEP = ? ";
                    maisDeUmParametro = true;
                }

                if (nomeEstado != null) {
                    if (maisDeUmParametro) {
                        consulta = consulta + "AND ";
                    }

                    consulta = consulta + "NOME_ESTADO like ? ";
                    maisDeUmParametro = true;
                }

                // Kept in st as well so the finally block closes whichever kind of statement was
                // created.
                PreparedStatement preparedStatement = conn
                        .prepareStatement(consulta);
                st = preparedStatement;
                if (codMunicipioEstrangeiro != null) {
                    preparedStatement.setString(count,
                            codMunicipioEstrangeiro);
                    ++count;
                }

                if (pais != null) {
                    preparedStatement.setString(count, pais);
                    ++count;
                }

                if (nome != null) {
                    preparedStatement.setString(count, "%" + nome + "%");
                    ++count;
                }

                if (estado != null) {
                    preparedStatement.setString(count, estado);
                    ++count;
                }

                if (cep != null) {
                    preparedStatement.setString(count, cep);
                    ++count;
                }

                if (nomeEstado != null) {
                    // Last possible placeholder, so count is not advanced afterwards.
                    preparedStatement.setString(count, "%" + nomeEstado + "%");
                }

                rs = preparedStatement.executeQuery();
            }

            // The list is created only after the query has run, so an SQLException while building
            // or executing the statement leaves it null.
            dadosMunicipiosEstrangeiros = new ArrayList<DataMap>();

            // Each row is copied into a DataMap under the column aliases, so the maps do not
            // depend on the ResultSet, which is closed together with the statement.
            while (rs.next()) {
                DataMap map = new DataMap();
                map.put("municipioEstrangeiro",
                        rs.getString("municipioEstrangeiro"));
                map.put("pais", rs.getString("pais"));
                map.put("nome", rs.getString("nome"));
                map.put("estado", rs.getString("estado"));
                map.put("cep", rs.getString("cep"));
                map.put("nomeEstado", rs.getString("nomeEstado"));
                dadosMunicipiosEstrangeiros.add(map);
            }
            return dadosMunicipiosEstrangeiros;
        } catch (SQLException e) {
            // The SQLException is printed and not rethrown, so the caller gets the value returned
            // below instead of an exception.
            e.printStackTrace();
        } finally {
            // Closing the statement closes its result set; the connection is the session's and
            // stays open.
            if (st != null) {
                try {
                    st.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an SQLException: null if it happened before the list was created,
        // otherwise the rows read up to the failure.
        return dadosMunicipiosEstrangeiros;
    }

    @Override
    public List<DataMap> listarGrupoRelatorioPersonalizado() {
        // Every column plus a "group - description" label, which also serves as the sort key, e.g.
        // group "FIN" with description "Financeiro" gives "FIN - Financeiro".
        String sql = "SELECT *, GRUPORELAT + ' - ' + DESCRICAO AS grupoRelatConcat \n"
                + " FROM HD_GRUPO_RELATORIOS \n"
                + " ORDER BY grupoRelatConcat ";

        return repositorio.buscarSqlMap(sql);
    }

    @Override
    public List<DataMap> listarRelatorio(String grupoRelatorio) {
        // Reports of one group, each with a "report - description" label that also orders the
        // result.
        String sql = "SELECT *, RELATORIO + ' - ' + DESCRICAO AS relatConcat \n"
                + " FROM HD_RELATORIO \n"
                + " WHERE GRUPORELAT = :grupoRelatorio \n"
                + " ORDER BY relatConcat ";

        Map<String, Object> params = new HashMap<>();

        params.put("grupoRelatorio", grupoRelatorio);

        return repositorio.buscarSqlMap(sql, params);
    }

}
