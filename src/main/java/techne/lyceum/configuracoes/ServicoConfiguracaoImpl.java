/*
 * Stores and reads named configurations as a header row in ly_configuracao plus one row per entry
 * in ly_param_configuracao. The header is scoped by unidade_ens, curso and tipo_curso, and each
 * entry row is keyed by the header's chave, with its value in a text, numeric or date column.
 * Saving finds or creates the header for an exact scope and rewrites all of its entries, while
 * reading finds the header for an exact scope and fills a fresh instance of the requested type.
 * The ingresso and matrícula lookups chain several exact-scope reads, moving from the course to
 * broader scopes until a result is not judged empty. Removal deletes entries before headers and
 * matches the scope more loosely than saving does.
 */
package techne.lyceum.configuracoes;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;
import static techne.lyceum.util.Validacoes.validarObjetoNuloOuVazio;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.HashDataMap;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_curso;

@Service("servicoConfiguracao")
public class ServicoConfiguracaoImpl implements ServicoConfiguracao {
    /**
     * Runs every SQL statement in this class, both the lookups and the writes.
     */
    private Repositorio repositorio;
    /**
     * Used only to find the unit responsible for a student in the matrícula fallback chains.
     */
    private ServicoAluno servicoAluno;

    /**
     * Loads a student by code, giving the course that starts each student-based lookup chain.
     */
    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;

    /**
     * Loads the student's course, whose faculdade and tipo give the unit and level steps of the
     * ingresso chain.
     */
    @Autowired
    private ServicoCursoDAO servicoCursoDAO;

    /**
     * Persists the new ly_configuracao header rows created by inserirConfiguracao.
     */
    @Autowired
    private ServicoConfiguracaoDAO servicoConfiguracaoDAO;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    /**
     * Replaces the stored entries of a configuration for one exact scope. A null scope argument
     * means the column must be null, so saving with (null, C1, null) touches only the course-only
     * header of C1 and never a header that also names a unit. A null configuracao is ignored.
     */
    @Override
    @Transactional
    public <T extends Configuracao> void salvarConfiguracao(T configuracao, String unidadeEnsino, String curso, String nivel) {
        if (configuracao == null) {
            return;
        }


        StringBuilder sql = new StringBuilder("select chave from ly_configuracao " +
                "where configuracao = :configuracao");
        HashMap<String, Object> pars = new HashMap<String, Object>();
        pars.put("configuracao", configuracao.getNomeConfiguracao());

        // SQL "= null" never matches, so a missing scope is written as "is null" rather than bound
        // as a parameter.
        if (unidadeEnsino != null) {
            sql.append(" and unidade_ens=:unidade ");
            pars.put("unidade", unidadeEnsino);
        } else {
            sql.append(" and unidade_ens is null ");
        }

        if (curso != null) {
            sql.append(" and curso=:curso ");
            pars.put("curso", curso);
        } else {
            sql.append(" and curso is null ");
        }

        if (nivel != null) {
            sql.append(" and tipo_curso=:nivel ");
            pars.put("nivel", nivel);
        } else {
            sql.append(" and tipo_curso is null ");
        }

        // All three scope columns are fixed by the filter, so this order only decides which row
        // get(0) takes if duplicate headers exist.
        sql.append(" order by unidade_ens desc, curso desc");

        List<DataMap> configs = repositorio.buscarSqlMap(sql.toString(), pars);

        // No header exists yet, so one is inserted. The insert supplies no chave, so the same
        // select is run again to read the key the database assigned.
        if (configs.size() == 0) {
            StringBuilder insert = new StringBuilder("insert into ly_configuracao(unidade_ens,curso,tipo_curso,configuracao) " +
                    "values (:unidade,:curso,:nivel,:configuracao)");
            HashMap<String, Object> parsInsert = new HashMap<String, Object>();
            parsInsert.put("configuracao", configuracao.getNomeConfiguracao());
            parsInsert.put("unidade", unidadeEnsino);
            parsInsert.put("curso", curso);
            parsInsert.put("nivel", nivel);

            repositorio.executaSQL(insert.toString(), parsInsert);

            configs = repositorio.buscarSqlMap(sql.toString(), pars);

        }
        Long chave = configs.get(0).getLong("chave");

        // All previous entries are deleted before the rewrite, so a key absent from the map
        // disappears from the stored configuration instead of keeping its old value.
        sql = new StringBuilder("delete ly_param_configuracao where chave=:chave");
        pars = new HashMap<String, Object>();
        pars.put("chave", chave);

        repositorio.executaSQL(sql.toString(), pars);

        String valor_texto;
        Date valor_data;
        BigDecimal valor_numerico;
        Object valor;

        for (String nome : configuracao.keySet()) {
            // Reset on each pass so a value from the previous key is never written under this
            // name.
            valor_data = null;
            valor_numerico = null;
            valor_texto = null;

            valor = configuracao.get(nome);
            // Null values are skipped; because the delete above already cleared the old entries,
            // saving a key as null removes it.
            if (valor == null) {
                continue;
            }


            // Each value fills exactly one of the three columns, chosen by its runtime type: Date
            // goes to valor_data, String or Character to valor_texto, and any other type to
            // valor_numerico through getBigDecimal.
            if (valor instanceof Date) {
                valor_data = configuracao.getDate(nome);
            } else if (valor instanceof String || valor instanceof Character) {
                valor_texto = configuracao.getString(nome);
                // Text longer than 2000 characters aborts the save with a message naming the key.
                if (valor_texto.length() > 2000) {
                    throw new LyceumException(MensagemLyceum.getReplace("ServicoConfiguracaoImpl.validar.tamanho.texto", nome));
                }
                // An empty string is stored as nothing and falls through to the skip below.
                if (valor_texto.isEmpty()) {
                    valor_texto = null;
                }
            } else {
                valor_numerico = configuracao.getBigDecimal(nome);
                // The limit counts the characters of toString, including the sign and decimal
                // point. For example, 123456789012345.67 has 18 characters and is rejected, while
                // 12345678901234.56 has 17 and passes.
                if (valor_numerico.toString().length() > 17) {
                    throw new LyceumException("ServicoConfiguracaoImpl.validar.tamanho.numero");
                }
            }

            // Reached with all three values null only when the text was an emptied string.
            if (valor_data == null && valor_texto == null && valor_numerico == null) {
                continue;
            }

            sql = new StringBuilder("insert into ly_param_configuracao(chave,nome,valor_texto,valor_numerico,valor_data) " +
                    "values (:chave,:nome,:valor_texto,:valor_numerico,:valor_data)");
            pars = new HashMap<String, Object>();
            pars.put("chave", chave);
            pars.put("nome", nome);
            pars.put("valor_texto", valor_texto);
            pars.put("valor_numerico", valor_numerico);
            pars.put("valor_data", valor_data);

            repositorio.executaSQL(sql.toString(), pars);
        }

    }

    /**
     * Deletes a configuration type's headers and entries. Unlike saving, a null scope argument
     * adds no filter, so (null, null) removes that name at every scope, and (U1, null) removes
     * every header of unit U1 whatever its course; tipo_curso is never filtered. The type is
     * instantiated only to read its configuration name.
     */
    @Override
    @Transactional
    public <T extends Configuracao> void removerConfiguracao(Class<T> tipoConfiguracao, String unidadeEnsino, String curso) {
        T config;
        validarObjetoNuloOuVazio(tipoConfiguracao, "lyceum.configuracao.tipo.nao.informado");
        try {
            config = tipoConfiguracao.newInstance();
        } catch (Exception e) {
            throw new LyceumException("Erro ao instanciar o objeto de configuração");
        }

        StringBuilder sql;
        HashMap<String, Object> pars;

        // Entries are deleted first because their subquery finds each chave through
        // ly_configuracao. Deleting the headers first would leave that subquery empty and the
        // entries in place.
        sql = new StringBuilder("delete ly_param_configuracao where chave in (" +
                "select chave from ly_configuracao " +
                "where configuracao=:configuracao");
        pars = new HashMap<String, Object>();
        pars.put("configuracao", config.getNomeConfiguracao());
        if (unidadeEnsino != null) {
            sql.append(" and unidade_ens=:unidade");
            pars.put("unidade", unidadeEnsino);
        }
        if (curso != null) {
            sql.append(" and curso=:curso");
            pars.put("curso", curso);
        }
        sql.append(")");

        repositorio.executaSQL(sql.toString(), pars);

        sql = new StringBuilder("delete ly_configuracao where configuracao=:configuracao");
        pars = new HashMap<String, Object>();
        pars.put("configuracao", config.getNomeConfiguracao());
        if (unidadeEnsino != null) {
            sql.append(" and unidade_ens=:unidade");
            pars.put("unidade", unidadeEnsino);
        }
        if (curso != null) {
            sql.append(" and curso=:curso");
            pars.put("curso", curso);
        }

        repositorio.executaSQL(sql.toString(), pars);
    }

    /**
     * Returns a fresh instance of the type, filled from the header that matches all three scope
     * arguments exactly. When no header matches, the instance is returned as its constructor built
     * it.
     */
    private <T extends Configuracao> T buscarConfiguracao(Class<T> tipoConfiguracao, String codUnidade, String codCurso, String nivelCurso) {
        validarObjetoNuloOuVazio(tipoConfiguracao, "lyceum.configuracao.tipo.nao.informado");

        T config;
        try {
            config = tipoConfiguracao.newInstance();
        } catch (Exception e) {
            throw new LyceumException("Erro ao instanciar o objeto de configuração.");
        }

        // Each condition matches a null argument only to a null column and a given argument only
        // to an equal column, all in one statement. For example, with codUnidade null,
        // cfg.UNIDADE_ENS = null is never true, so only the is-null branch can apply.
        String sql = "SELECT cfg.CHAVE as chave                                 " +
                " FROM LY_CONFIGURACAO cfg                                     " +
                "     WHERE cfg.CONFIGURACAO = :configuracao                    " +
                "        AND ((:codUnidade is null and cfg.UNIDADE_ENS  is null) OR cfg.UNIDADE_ENS = :codUnidade)   " +
                "        AND ((:codCurso is null and cfg.CURSO  is null) OR cfg.CURSO = :codCurso)             " +
                "        AND ((:nivelCurso is null and cfg.TIPO_CURSO  is null) OR cfg.TIPO_CURSO = :nivelCurso)  " +
                " ORDER BY cfg.CHAVE ASC                                       ";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("configuracao", config.getNomeConfiguracao());
        params.put("codUnidade", codUnidade);
        params.put("codCurso", codCurso);
        params.put("nivelCurso", nivelCurso);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(sql, params);

        // With no header for this scope the unfilled instance is returned, and the fallback chains
        // then test it with ehNullOuVazio.
        if (itemMap == null || itemMap.isEmpty()) {
            return config;
        }

        preencheConfiguracao(itemMap.getLong("chave"), config);


        // a configuração de matrícula também guarda a chave do registro
        if (tipoConfiguracao.equals(ConfigMatricula.class)) {
            config.put("chave", itemMap.getLong("chave"));
        }

        return config;
    }

    /**
     * Copies every entry row of the header into config under its nome. When a row has more than
     * one column set, the date wins over the number and the number over the text; rows with all
     * three columns null are skipped.
     */
    private void preencheConfiguracao(Long chave, Configuracao config) {
        String sql = "SELECT CHAVE as chave, " +
                "       NOME as nome, " +
                "       VALOR_DATA as valor_data, " +
                "       VALOR_NUMERICO as valor_numerico, " +
                "       VALOR_TEXTO valor_texto" +
                " FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave ";

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("chave", chave);

        List<DataMap> listaMap = repositorio.buscarSqlMap(sql, params);

        if (listaMap == null || listaMap.isEmpty()) {
            return;
        }

        Object valor;

        for (DataMap itemMap : listaMap) {
            valor = null;
            if (itemMap.getDate("valor_data") != null) {
                valor = itemMap.getDate("valor_data");
            } else if (itemMap.getBigDecimal("valor_numerico") != null) {
                valor = itemMap.getBigDecimal("valor_numerico");
            } else if (itemMap.getString("valor_texto") != null) {
                valor = itemMap.getString("valor_texto");
            }

            if (valor == null) {
                continue;
            }

            config.put(itemMap.getString("nome"), valor);
        }
    }

    /**
     * Reads the global ingresso configuration, meaning the header with no unit, course or level.
     */
    @Override
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasico() {
        return buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, null, null);
    }

    /**
     * Tries each scope on its own, most specific first: course, then level, then unit, then
     * global, keeping the first result not judged empty. Empty arguments skip their step. Each
     * step requires the other two scope columns to be null, so a header that names both unit U1
     * and course C1 is never found here.
     */
    @Override
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoCurso(String unidadeEnsino, String curso, String nivel) {
        ConfigIngressoSecretariaGeral config = null;

        if (!ehNullOuVazio(curso)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, curso, null);
        }

        if (ehNullOuVazio(config) && !ehNullOuVazio(nivel)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, null, nivel);
        }

        if (ehNullOuVazio(config) && !ehNullOuVazio(unidadeEnsino)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, unidadeEnsino, null, null);
        }

        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, null, null);
        }

        return config;
    }

    /**
     * Runs the same chain as the course variant, with the course, level and unit taken from the
     * student's record. The level is the course's tipo and the unit is its faculdade. With an
     * empty or unknown student all three stay null, so every step reads the global header.
     */
    @Override
    @Transactional
    public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoAluno(String aluno) {
        String curso = null;
        String unidadeEnsino = null;
        String nivelCurso = null;

        if (!ehNullOuVazio(aluno)) {

            Ly_aluno lyAluno = this.servicoAlunoDAO.obterAluno(aluno);
            if (!ehNullOuVazio(lyAluno)) {
                curso = lyAluno.getCurso();
                Ly_curso lyCurso = this.servicoCursoDAO.obterCurso(lyAluno.getCurso());
                unidadeEnsino = lyCurso.getFaculdade();
                nivelCurso = lyCurso.getTipo();
            }
        }

        ConfigIngressoSecretariaGeral config;

        config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, curso, null);

        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, null, nivelCurso);
        }

        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, unidadeEnsino, null, null);
        }

        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigIngressoSecretariaGeral.class, null, null, null);
        }

        return config;
    }

    /**
     * Makes sure a header row with this name exists, inserting one through the DAO when the lookup
     * finds none; it returns nothing either way.
     */
    @Override
    @Transactional
    public void existeConfiguracao(String nomeConfiguracao) {
        validarCampoObrigatorio(nomeConfiguracao, "Configuração não informada");

        String sql = "SELECT * FROM LY_CONFIGURACAO WHERE CONFIGURACAO = :nomeConfiguracao";
        DataMap parans = new DataMap();
        parans.put("nomeConfiguracao", nomeConfiguracao);
        DataMap existeConfig = repositorio.buscaResultadoUnicoSql(sql, parans);

        if (!ehNullOuVazio(existeConfig)) {
            return;
        }

        this.inserirConfiguracao(nomeConfiguracao);

    }

    /**
     * Método para incluir configuração
     *
     * @param nomeConfiguracao
     */
    @Transactional
    private void inserirConfiguracao(String nomeConfiguracao) {
        // Only the name is set on the new entity before the DAO inserts it.
        Ly_configuracao novo = new Ly_configuracao();
        novo.setConfiguracao(nomeConfiguracao);
        servicoConfiguracaoDAO.incluir(novo);
    }

    /**
     * Deletes every entry stored under the given chave, but only after a lookup finds at least
     * one.
     */
    @Override
    @Transactional
    public void existeOutraConfiguracaoCartao(String chave, String configCartao) {

        String sql = " SELECT * FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave ";
        DataMap params = new DataMap();
        params.put("chave", chave);
        DataMap existeOutroConfigCartao = repositorio.buscaResultadoUnicoSql(sql, params);

        if (ehNullOuVazio(existeOutroConfigCartao)) {
            return;
        }

        this.removerOutraConfiguracaoCartao(chave);
    }

    /**
     * Método para remover outra configuração da tabela ly_param_configuracao
     *
     * @param chave
     */
    @Transactional
    private void removerOutraConfiguracaoCartao(String chave) {
        String sql = " DELETE FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave";
        DataMap parans = new DataMap();
        parans.param("chave", chave);
        repositorio.executaSQL(sql, parans);
    }

    /**
     * Returns a header row filtered only by the arguments that are not empty; "WHERE 1 = 1" lets
     * each filter be appended with AND. Unlike salvarConfiguracao, an empty argument drops its
     * filter instead of requiring a null column, so ("X", null, null) can match a header of X at
     * any scope.
     */
    @Override
    @Transactional
    public DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso) {

        String sql = "SELECT * FROM LY_CONFIGURACAO WHERE 1 = 1 ";
        DataMap paransDataMap = new DataMap();

        if (!ehNullOuVazio(configuracao)) {
            sql += " AND CONFIGURACAO = :configuracao";
            paransDataMap.put("configuracao", configuracao);
        }
        if (!ehNullOuVazio(unidadeEnsino)) {
            sql += " AND UNIDADE_ENS = :unidadeEnsino";
            paransDataMap.put("unidadeEnsino", unidadeEnsino);
        }

        if (!ehNullOuVazio(curso)) {
            sql += " AND CURSO = :curso";
            paransDataMap.put("curso", curso);
        }

        DataMap configuracaoExistente = repositorio.buscaResultadoUnicoSql(sql, paransDataMap);

        return configuracaoExistente;
    }

    /**
     * This getter and the similar ones below read their type at global scope only, with no
     * fallback.
     */
    @Override
    public ConfigFies obterConfigFies() {
        return buscarConfiguracao(ConfigFies.class, null, null, null);
    }

    @Override
    public ConfigMaxiPago obterConfigMaxiPago() {
        return buscarConfiguracao(ConfigMaxiPago.class, null, null, null);
    }

    @Override
    public ConfigCartaoCredito obterConfigCartaoCredito() {
        return buscarConfiguracao(ConfigCartaoCredito.class, null, null, null);
    }

    @Override
    public ConfigNFSe obterConfigNFSe() {
        return buscarConfiguracao(ConfigNFSe.class, null, null, null);
    }

    @Override
    public ConfigTechneGateway obterTechneGateway() {
        return buscarConfiguracao(ConfigTechneGateway.class, null, null, null);
    }

    @Override
    public ConfigFacebookAOnline obterConfigFacebookAOnline() {
        return buscarConfiguracao(ConfigFacebookAOnline.class, null, null, null);
    }

    @Override
    public ConfigFacebookAOnlineM obterConfigFacebookAOnlineM() {
        return buscarConfiguracao(ConfigFacebookAOnlineM.class, null, null, null);
    }

    @Override
    public ConfigFacebookDOnline obterConfigFacebookDOnline() {
        return buscarConfiguracao(ConfigFacebookDOnline.class, null, null, null);
    }

    @Override
    public ConfigFacebookStore obterConfigFacebookStore() {
        return buscarConfiguracao(ConfigFacebookStore.class, null, null, null);
    }

    @Override
    public ConfigLinkedinStore obterConfigLinkedinStore() {
        return buscarConfiguracao(ConfigLinkedinStore.class, null, null, null);
    }

    @Override
    public ConfigLoja obterConfigLoja() {
        return buscarConfiguracao(ConfigLoja.class, null, null, null);
    }

    @Override
    public ConfigInscricaoEB obterConfigInscricaoEB() {
        return buscarConfiguracao(ConfigInscricaoEB.class, null, null, null);
    }

    @Override
    public ConfigProcessoSeletivo obterConfigProcessoSeletivo() {
        return buscarConfiguracao(ConfigProcessoSeletivo.class, null, null, null);
    }

    /**
     * Reads the matrícula configuration for exactly this unit and course with no level, and does
     * not fall back to broader scopes.
     */
    @Override
    @Transactional
    public ConfigMatricula obterConfigMatricula(String unidadeEnsino, String curso) {

        return buscarConfiguracao(ConfigMatricula.class, unidadeEnsino, curso, null);
    }

    /**
     * Tries the student's course, then the unit that servicoAluno reports as responsible for the
     * student, then the global header. It throws when even the global result is judged empty.
     * Unlike the ingresso chain, there is no level step.
     */
    @Override
    @Transactional
    public ConfigMatricula obterConfigMatricula(String aluno) {
        validarCampoObrigatorio(aluno, "Código do Aluno");

        Ly_aluno lyAluno = this.servicoAlunoDAO.obterAluno(aluno);

        ConfigMatricula config;

        config = buscarConfiguracao(ConfigMatricula.class, null, lyAluno.getCurso(), null);

        if (ehNullOuVazio(config)) {
            String unidadeEnsino = servicoAluno.obterUnidadeResponsavelAluno(aluno);
            config = buscarConfiguracao(ConfigMatricula.class, unidadeEnsino, null, null);
        }
        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigMatricula.class, null, null, null);
        }

        if (ehNullOuVazio(config)) {
            throw new LyceumException("Configurações de matrícula online não cadastradas.");
        }


        return config;
    }

    /**
     * Follows the same chain as obterConfigMatricula(String) but returns null for an empty code or
     * an unknown student. It also returns the global result as it is instead of throwing.
     */
    @Override
    @Transactional
    public ConfigMatricula obterConfigMatriculaSemValidacao(String aluno) {
        ConfigMatricula config = null;

        if (ehNullOuVazio(aluno)) {
            return config;
        }

        Ly_aluno lyAluno = this.servicoAlunoDAO.obterAluno(aluno);

        if (lyAluno == null) {
            return config;
        }

        config = buscarConfiguracao(ConfigMatricula.class, null, lyAluno.getCurso(), null);

        if (ehNullOuVazio(config)) {
            String unidadeEnsino = servicoAluno.obterUnidadeResponsavelAluno(aluno);
            config = buscarConfiguracao(ConfigMatricula.class, unidadeEnsino, null, null);
        }
        if (ehNullOuVazio(config)) {
            config = buscarConfiguracao(ConfigMatricula.class, null, null, null);
        }

        return config;
    }

    /**
     * Saves a matrícula map at the scope chosen by tipoConfig: "curso" saves under codCurso,
     * "unidadeEnsino" saves under codUnidade, and any other value saves globally.
     */
    @Override
    @Transactional
    public void salvarConfigMatricula(HashDataMap configMatricula) {

        ConfigMatricula configuracao = new ConfigMatricula();
        configuracao.putAll(configMatricula);

        // remove as propriedades que não interessam ao salvar as informações na tabela
        configuracao.remove("codUnidade");
        configuracao.remove("codCurso");
        configuracao.remove("tipoConfig");

        // The routing values are read from the original map, since the copy had them removed.
        String tipo = (String) configMatricula.get("tipoConfig");
        if (tipo.equals("curso")) {
            validarCampoObrigatorio(configMatricula.get("codCurso"), "Código do Curso");
            salvarConfiguracao(configuracao, null, (String) configMatricula.get("codCurso"), null);
        } else if (tipo.equals("unidadeEnsino")) {
            validarCampoObrigatorio(configMatricula.get("codUnidade"), "Código da Unidade de Ensino");
            salvarConfiguracao(configuracao, (String) configMatricula.get("codUnidade"), null, null);
        } else {
            salvarConfiguracao(configuracao, null, null, null);
        }


    }

    @Override
    public ConfigGed obterConfigGed() {
        return buscarConfiguracao(ConfigGed.class, null, null, null);
    }

    /**
     * Performs the same deletion as the Class-based overload but reads the name from a given
     * instance, which must not be null and must have a name.
     */
    @Override
    @Transactional
    public <T extends Configuracao> void removerConfiguracao(T configuracao, String unidadeEnsino, String curso) {

        validarObjetoNuloOuVazio(configuracao, "lyceum.configuracao.tipo.nao.informado");
        validarObjetoNuloOuVazio(configuracao.getNomeConfiguracao(), "lyceum.configuracao.tipo.nao.informado");

        StringBuilder sql;
        HashMap<String, Object> pars;

        sql = new StringBuilder("delete ly_param_configuracao where chave in (" +
                "select chave from ly_configuracao " +
                "where configuracao=:configuracao");
        pars = new HashMap<String, Object>();
        pars.put("configuracao", configuracao.getNomeConfiguracao());
        if (unidadeEnsino != null) {
            sql.append(" and unidade_ens=:unidade");
            pars.put("unidade", unidadeEnsino);
        }
        if (curso != null) {
            sql.append(" and curso=:curso");
            pars.put("curso", curso);
        }
        sql.append(")");

        repositorio.executaSQL(sql.toString(), pars);

        sql = new StringBuilder("delete ly_configuracao where configuracao=:configuracao");
        pars = new HashMap<String, Object>();
        pars.put("configuracao", configuracao.getNomeConfiguracao());
        if (unidadeEnsino != null) {
            sql.append(" and unidade_ens=:unidade");
            pars.put("unidade", unidadeEnsino);
        }
        if (curso != null) {
            sql.append(" and curso=:curso");
            pars.put("curso", curso);
        }

        repositorio.executaSQL(sql.toString(), pars);

    }

    /**
     * Routes removal the same way as salvarConfigMatricula. Because removerConfiguracao matches
     * loosely, "curso" removes headers of that course under any unit, not only the course-only
     * header that the save method writes.
     */
    @Override
    @Transactional
    public void removerConfigMatricula(HashDataMap configMatricula) {

        ConfigMatricula configuracao = new ConfigMatricula();
        configuracao.putAll(configMatricula);

        // remove as propriedades que não pertencem à configuração
        configuracao.remove("codUnidade");
        configuracao.remove("codCurso");
        configuracao.remove("tipoConfig");

        String tipo = (String) configMatricula.get("tipoConfig");
        if (tipo.equals("curso")) {
            validarCampoObrigatorio(configMatricula.get("codCurso"), "Código do Curso");
            removerConfiguracao(configuracao, null, (String) configMatricula.get("codCurso"));
        } else if (tipo.equals("unidadeEnsino")) {
            validarCampoObrigatorio(configMatricula.get("codUnidade"), "Código da Unidade de Ensino");
            removerConfiguracao(configuracao, (String) configMatricula.get("codUnidade"), null);
        } else {
            removerConfiguracao(configuracao, null, null);
        }

    }

}
