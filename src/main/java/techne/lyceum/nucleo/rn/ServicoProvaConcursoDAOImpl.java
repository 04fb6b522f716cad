/*
 * Persists and queries exam records of a contest in LY_PROVA_CONCURSO, with rules applied through
 * the inherited DAO hooks. On insert and update, validarOperacao rejects a maximum grade below the
 * minimum, and preOperacao sets the stage and normalizes the flex fields through the injected
 * ServicoFlexFields. The read methods build named-parameter SQL and hand it to the inherited
 * repository. replicarProva reads the contest's order-1 partial contest from LY_CONCURSO_CONTINUO
 * and copies that partial contest's exams into another partial contest through incluir.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProvaConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoProvaConcursoDAO", so it can be injected by that name.
 */
@Service("servicoProvaConcursoDAO")
public class ServicoProvaConcursoDAOImpl extends ServicoProvaConcursoDAOBase implements ServicoProvaConcursoDAO {

    /**
     * Used only by validarFlexFields to check and normalize each filled flex field value.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;

    @Override
    protected void validarOperacao(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova,
            OperacaoDAO operacao) {

        // Deletions skip the grade check entirely.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            LyceumException lyceumException = new LyceumException();

            // Only a strictly lower maximum is rejected, so equal grades pass. For example, a
            // maximum of 5 and a minimum of 7 adds the message, while 7 and 7 adds none.
            if (entidadeNova.getNota_maxima().doubleValue() < entidadeNova.getNota_minima().doubleValue())
                lyceumException.addMessage("Nota máxima deve ser maior que a nota mínima.");

            // The collected messages are handed to Validacoes.lancarLyceumException for reporting
            // as one LyceumException.
            Validacoes.lancarLyceumException(lyceumException);
        }

    }

    @Override
    protected void preOperacao(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao) {
        // Runs for both updates and inserts, so an update also overwrites whatever stage the
        // record held.
        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
            if (!Validacoes.ehNullOuVazio(entidadeNova)) {
                // Any non-empty entity gets the stage "ETAPA 1", whatever value the caller
                // supplied.
                entidadeNova.setEtapa("ETAPA 1");
            }

            // Called after the stage is set. validarFlexFields returns at once when the entity is
            // null.
            validarFlexFields(entidadeNova);
        }

    }

    @Override
    public List<Ly_prova_concurso> listarProvaConcurso(String concurso, String area, String flexField01,
            String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
            String flexField07, String flexField08, String flexField09, String flexField10) {
        // The constant "WHERE 1 = 1" lets each optional filter below be appended uniformly with "
        // AND ...". The joined PV.DESCRICAO is returned under the alias DESCRICAO.
        String sql = " SELECT PC.*, PV.DESCRICAO AS DESCRICAO "
                + " FROM LY_PROVA_CONCURSO PC "
                + " JOIN LY_PROVA_VEST PV ON PC.PROVAVEST = PV.PROVAVEST "
                + " WHERE 1 = 1 ";

        // Only filters that are actually appended get a parameter, so the SQL placeholders and the
        // map stay in step.
        DataMap params = new DataMap();

        // Null or empty filters are skipped. For example, concurso "X" with every other argument
        // empty gives " ... WHERE 1 = 1  AND CONCURSO = :concurso  ORDER BY PC.AREA ".
        if (!Validacoes.ehNullOuVazio(concurso)) {
            sql += " AND CONCURSO = :concurso ";
            params.put("concurso", concurso);
        }
        if (!Validacoes.ehNullOuVazio(area)) {
            sql += " AND AREA = :area  ";
            params.put("area", area);
        }

        // The ten flex-field filters each match one PC.FL_FIELD_nn column exactly, and all given
        // filters are combined with AND.
        if (!Validacoes.ehNullOuVazio(flexField01)) {
            sql += " AND PC.FL_FIELD_01 = :flexField01";
            params.put("flexField01", flexField01);
        }

        if (!Validacoes.ehNullOuVazio(flexField02)) {
            sql += " AND PC.FL_FIELD_02 = :flexField02";
            params.put("flexField02", flexField02);
        }

        if (!Validacoes.ehNullOuVazio(flexField03)) {
            sql += " AND PC.FL_FIELD_03 = :flexField03";
            params.put("flexField03", flexField03);
        }

        if (!Validacoes.ehNullOuVazio(flexField04)) {
            sql += " AND PC.FL_FIELD_04 = :flexField04";
            params.put("flexField04", flexField04);
        }

        if (!Validacoes.ehNullOuVazio(flexField05)) {
            sql += " AND PC.FL_FIELD_05 = :flexField05";
            params.put("flexField05", flexField05);
        }

        if (!Validacoes.ehNullOuVazio(flexField06)) {
            sql += " AND PC.FL_FIELD_06 = :flexField06";
            params.put("flexField06", flexField06);
        }
        if (!Validacoes.ehNullOuVazio(flexField07)) {
            sql += " AND PC.FL_FIELD_07 = :flexField07";
            params.put("flexField07", flexField07);
        }
        if (!Validacoes.ehNullOuVazio(flexField08)) {
            sql += " AND PC.FL_FIELD_08 = :flexField08";
            params.put("flexField08", flexField08);
        }
        if (!Validacoes.ehNullOuVazio(flexField09)) {
            sql += " AND PC.FL_FIELD_09 = :flexField09";
            params.put("flexField09", flexField09);
        }
        if (!Validacoes.ehNullOuVazio(flexField10)) {
            sql += " AND PC.FL_FIELD_10 = :flexField10";
            params.put("flexField10", flexField10);
        }

        // Added last, after every optional filter, so ORDER BY stays at the end of the statement.
        sql += " ORDER BY PC.AREA ";
        return getRepositorio().buscarSQLDTO(sql, params,
                Ly_prova_concurso.class);

    }

    @Override
    public List<DataMap> listarProvasConcurso(String concurso) {
        // The + operator concatenates strings in the database, giving an AVALIACAO label such as
        // "<PROVAVEST> - <TIPO_PROVA>". Only rows whose type is 'Agendada' or 'Entrevista' are
        // returned, ordered by exam.
        String sql = "  SELECT PROVAVEST +' - ' + TIPO_PROVA as AVALIACAO, PROVAVEST, TIPO_PROVA   " +
                "   FROM LY_PROVA_CONCURSO           " +
                "   WHERE TIPO_PROVA IN ('Agendada','Entrevista')                                 " +
                "   AND CONCURSO = :concurso                                                " +
                "   ORDER BY PROVAVEST                                                       ";

        DataMap param = new DataMap();
        param.put("concurso", concurso);
        return getRepositorio().buscarSqlMap(sql, param);
    }

    @Override
    public DataMap obterAreaEtapa(String concurso, String avaliacao) {
        // Selects AREA and ETAPA explicitly and then every column. The avaliacao argument is
        // matched against PROVAVEST.
        String sql = " SELECT AREA,ETAPA, * FROM LY_PROVA_CONCURSO" +
                "     WHERE PROVAVEST =:avaliacao " +
                "                 AND CONCURSO =:concurso " +
                "                 ";
        DataMap params = new DataMap();
        params.put("concurso", concurso);
        params.put("avaliacao", avaliacao);

        // Expects at most one row for the contest and exam pair.
        return getRepositorio().buscaResultadoUnicoSql(sql, params);
    }

    @Override
    public Ly_prova_concurso obterQuestoes(String concurso, String avaliacao) {

        // Uses the same filter as obterAreaEtapa but maps the single row to the entity class
        // instead of a DataMap.
        String sql = " SELECT * FROM LY_PROVA_CONCURSO" +
                "     WHERE PROVAVEST =:avaliacao " +
                "                 AND CONCURSO =:concurso " +
                "                 ";
        DataMap params = new DataMap();
        params.put("concurso", concurso);
        params.put("avaliacao", avaliacao);
        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_prova_concurso.class);
    }

    @Override
    @Transactional
    public void replicarProva(String concurso, String concursoParcial, Short ordem) {
        // When either contest code is null or empty, the method returns without doing anything or
        // raising an error.
        if (!Validacoes.ehNullOuVazio(concurso) && !Validacoes.ehNullOuVazio(concursoParcial)) {
            String concursoOrdem1 = new String();

            // A null order is allowed through. Only an explicit order of 1 is refused, because
            // order 1 is the source of the copy.
            if (!Validacoes.ehNullOuVazio(ordem) && ordem == 1) {
                throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.replicaProvas.replicar.orderm.1"));
            }

            String sql1 = " SELECT * FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso AND ORDEM = 1 ";
            DataMap param1 = new DataMap();
            param1.put("concurso", concurso);


            List<DataMap> retorno1 = getRepositorio().buscarSqlMap(sql1, param1);

            // The source is the CONCURSO_PARCIAL of the first order-1 row. If the contest has no
            // such row, replication fails with a message.
            if (!Validacoes.ehNullOuVazio(retorno1) && retorno1.get(0).getShort("ORDEM") == 1) {
                concursoOrdem1 = retorno1.get(0).getString("CONCURSO_PARCIAL");
            } else {
                throw new LyceumException(MensagemLyceum.get("ServicoProvaConcursoDAO.replicaProvas.sem.provas.ordem.1"));
            }

            // The loop body below runs once per row of a different order. When there are no such
            // rows, nothing is copied.
            String sql2 = " SELECT * FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso AND ORDEM <> 1 ";
            DataMap param2 = new DataMap();
            param2.put("concurso", concurso);

            List<DataMap> retorno2 = getRepositorio().buscarSqlMap(sql2, param2);

            for (DataMap dataMap : retorno2) {
                if (!Validacoes.ehNullOuVazio(concursoOrdem1)) {
                    // Loads every exam of the order-1 partial contest, which is the set of records
                    // to copy.
                    String sql3 = "SELECT * FROM LY_PROVA_CONCURSO WHERE CONCURSO =:concursoOrdem1";
                    DataMap param3 = new DataMap();
                    param3.put("concursoOrdem1", concursoOrdem1);
                    List<Ly_prova_concurso> retorno3 = getRepositorio().buscarSQLDTO(sql3, param3, Ly_prova_concurso.class);
                    if (!Validacoes.ehNullOuVazio(retorno3)) {
                        // The duplicate check uses only the AREA and PROVAVEST of the first source
                        // exam. If that pair already exists in the target, none of the source
                        // exams are copied.
                        String sql4 = " SELECT PROVAVEST FROM LY_PROVA_CONCURSO " +
                                " WHERE CONCURSO = :concursoParcial " +
                                " AND AREA = :area " +
                                " AND PROVAVEST = :provaVest";
                        DataMap param4 = new DataMap();
                        param4.put("concursoParcial", concursoParcial);
                        param4.put("area", retorno3.get(0).getString("AREA"));
                        param4.put("provaVest", retorno3.get(0).getString("PROVAVEST"));
                        boolean retorno4 = getRepositorio().existeRegistro(sql4, param4);

                        if (!retorno4) {
                            // Each source entity is retargeted to concursoParcial and inserted
                            // with the inherited incluir.
                            for (Ly_prova_concurso prova : retorno3) {
                                prova.setConcurso(concursoParcial);
                                incluir(prova);
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Each non-blank flex value is replaced by what validarFlexField returns for table
     * LY_PROVA_CONCURSO and that column. Blank fields are left as they are.
     */
    private void validarFlexFields(Ly_prova_concurso entidade) {

        if (entidade == null)
            return;

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_01",
                            entidade.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_02",
                            entidade.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_03",
                            entidade.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_04",
                            entidade.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_05",
                            entidade.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_06",
                            entidade.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_07",
                            entidade.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_08",
                            entidade.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_09",
                            entidade.getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(
                    servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_10",
                            entidade.getFl_field_10()));
        }

    }

    @Override
    public Ly_prova_concurso obter(String concurso, String prova, String etapa, String area) {

        // Concurso, prova and area go through the shared required-field check.
        Validacoes.validarCampoObrigatorio(concurso, "Concurso");
        Validacoes.validarCampoObrigatorio(prova, "Prova");
        Validacoes.validarCampoObrigatorio(area, "Área");
        // Etapa is checked only for null, so an empty etapa is accepted and used in the query.
        if (etapa == null)
            throw new LyceumException("Campo obrigatório não informado: Etapa");

        // The prova argument is matched against the provavest column, and all four keys must
        // match.
        String sql = new String(
                "SELECT * FROM Ly_prova_concurso WHERE concurso = :concurso and etapa = :etapa  and area = :area and provavest = :prova");

        DataMap params = new DataMap();
        params.put("concurso", concurso);
        params.put("etapa", etapa);
        params.put("area", area);
        params.put("prova", prova);

        return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_prova_concurso.class);

    }
}
