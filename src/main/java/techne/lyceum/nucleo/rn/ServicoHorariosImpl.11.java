package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoHorarios". It inherits verificaTurmaFilhaEAssociada from
 * ServicoHorAulaDAOBase.
 */
@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

    @Autowired
    private Repositorio repositorio;

    @Override
    public Date verificaAulaCumprida(Short ano, Byte periodo, String codDisciplina, String codTurma, Date dataIni, Date dataFim, Long codDocente, String codDependencia, Short aula, Byte diaSemana) {
        // When the turma has a non-empty turma_mae, the method returns null without querying the
        // agenda.
        DataMap turmaFilha = verificaTurmaFilhaEAssociada(codDisciplina, codTurma, "", ano, periodo);

        String turmaMae = turmaFilha == null ? null : turmaFilha.getString("turma_mae");

        if (!Validacoes.ehNullOuVazio(turmaMae)) {
            return null;
        }

        Map<String, Object> params = new HashMap<String, Object>();

        // Lower bound is exclusive and upper bound inclusive. With dataIni on the 10th and dataFim
        // on the 20th, a lesson on the 10th is ignored and one on the 20th counts. A null bound
        // makes the SQL comparison false, so no row matches and null is returned. Every fragment
        // ends with spaces so the concatenated keywords stay separated.
        String consulta = "select data from ly_agenda  "
                + "where disciplina = :codDisciplina  "
                + "and turma = :codTurma  "
                + "and ano = :ano  "
                + "and semestre = :periodo  "
                + "and evento_cump = 'S'  "
                + "and data > :dataIni  "
                + "and data <= :dataFim ";

        // Each optional filter appends its clause and binds its parameter in the same branch, so
        // every placeholder in the text has a matching named parameter. A null or empty argument
        // drops that filter entirely.
        if (!Validacoes.ehNullOuVazio(codDocente)) {
            consulta += " and num_func = :codDocente  ";
            params.put("codDocente", codDocente);
        }

        if (!Validacoes.ehNullOuVazio(codDependencia)) {
            consulta += " and dependencia = :codDependencia  ";
            params.put("codDependencia", codDependencia);
        }

        if (!Validacoes.ehNullOuVazio(aula)) {
            consulta += " and aula = :aula  ";
            params.put("aula", aula);
        }

        if (!Validacoes.ehNullOuVazio(diaSemana)) {
            consulta += " and dia_semana = :diaSemana  ";
            params.put("diaSemana", diaSemana);
        }

        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("dataIni", dataIni);
        params.put("dataFim", dataFim);

        // ORDER BY must stay after the optional clauses, since they are appended to the WHERE part
        // of the text.
        consulta += " order by data ";

        // Returns null when no fulfilled lesson matches. Rows are ordered by date, but how several
        // matches are reduced to one depends on buscaResultadoUnicoSql.
        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        return itemMap == null ? null : itemMap.getDate("data");
    }

    /**
     * Column definitions for the weekly grid filled by
     * listarHorariosAulaDaTurmaSerieParaGradeHorarios. Each dataIndex must equal, in lower case, a
     * column alias of that query, otherwise the column shows empty.
     */
    @Override
    public List<DataMap> listarColunasCabecalhoHorariosDaTurmaSerie(Long gradeId) {
        List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

        // Only the time-label column is read-only; the seven weekday columns are editable.
        DataMap item01Map = new DataMap();
        item01Map.put("id", "horario");
        item01Map.put("dataIndex", "horario");
        item01Map.put("titulo", "Horário");
        item01Map.put("readOnly", Boolean.TRUE);
        item01Map.put("width", 125);
        listaCabecalhosMap.add(item01Map);

        DataMap item02Map = new DataMap();
        item02Map.put("id", "segunda");
        item02Map.put("dataIndex", "segunda");
        item02Map.put("titulo", "Segunda");
        item02Map.put("readOnly", Boolean.FALSE);
        item02Map.put("width", 125);
        listaCabecalhosMap.add(item02Map);

        DataMap item03Map = new DataMap();
        item03Map.put("id", "terca");
        item03Map.put("dataIndex", "terca");
        item03Map.put("titulo", "Terça");
        item03Map.put("readOnly", Boolean.FALSE);
        item03Map.put("width", 125);
        listaCabecalhosMap.add(item03Map);

        DataMap item04Map = new DataMap();
        item04Map.put("id", "quarta");
        item04Map.put("dataIndex", "quarta");
        item04Map.put("titulo", "Quarta");
        item04Map.put("readOnly", Boolean.FALSE);
        item04Map.put("width", 125);
        listaCabecalhosMap.add(item04Map);

        DataMap item05Map = new DataMap();
        item05Map.put("id", "quinta");
        item05Map.put("dataIndex", "quinta");
        item05Map.put("titulo", "Quinta");
        item05Map.put("readOnly", Boolean.FALSE);
        item05Map.put("width", 125);
        listaCabecalhosMap.add(item05Map);

        DataMap item06Map = new DataMap();
        item06Map.put("id", "sexta");
        item06Map.put("dataIndex", "sexta");
        item06Map.put("titulo", "Sexta");
        item06Map.put("readOnly", Boolean.FALSE);
        item06Map.put("width", 125);
        listaCabecalhosMap.add(item06Map);

        DataMap item07Map = new DataMap();
        item07Map.put("id", "sabado");
        item07Map.put("dataIndex", "sabado");
        item07Map.put("titulo", "Sábado");
        item07Map.put("readOnly", Boolean.FALSE);
        item07Map.put("width", 125);
        listaCabecalhosMap.add(item07Map);

        // Sunday is listed last here, while the query reads it from DIA_SEMANA = 1. The grid order
        // comes from this list, not from the weekday number.
        DataMap domingo = new DataMap();
        domingo.put("id", "domingo");
        domingo.put("dataIndex", "domingo");
        domingo.put("titulo", "Domingo");
        domingo.put("readOnly", Boolean.FALSE);
        domingo.put("width", 125);
        listaCabecalhosMap.add(domingo);

        // The hidden columns have width 0 and carry the slot keys (grade_id, horaini_aula,
        // horafim_aula, aula) with each row. grade_id and aula are typed NUMBER to match the
        // numeric values the query returns.
        DataMap hidden01Map = new DataMap();
        hidden01Map.put("id", "grade_id");
        hidden01Map.put("dataIndex", "grade_id");
        hidden01Map.put("dataType", "NUMBER");
        hidden01Map.put("titulo", "");
        hidden01Map.put("readOnly", Boolean.TRUE);
        hidden01Map.put("hidden", Boolean.TRUE);
        hidden01Map.put("width", 0);
        listaCabecalhosMap.add(hidden01Map);

        DataMap hidden02Map = new DataMap();
        hidden02Map.put("id", "horaini_aula");
        hidden02Map.put("dataIndex", "horaini_aula");
        hidden02Map.put("titulo", "");
        hidden02Map.put("readOnly", Boolean.TRUE);
        hidden02Map.put("hidden", Boolean.TRUE);
        hidden02Map.put("width", 0);
        listaCabecalhosMap.add(hidden02Map);

        DataMap hidden03Map = new DataMap();
        hidden03Map.put("id", "horafim_aula");
        hidden03Map.put("dataIndex", "horafim_aula");
        hidden03Map.put("titulo", "");
        hidden03Map.put("readOnly", Boolean.TRUE);
        hidden03Map.put("hidden", Boolean.TRUE);
        hidden03Map.put("width", 0);
        listaCabecalhosMap.add(hidden03Map);

        DataMap hidden04Map = new DataMap();
        hidden04Map.put("id", "aula");
        hidden04Map.put("dataIndex", "aula");
        hidden04Map.put("dataType", "NUMBER");
        hidden04Map.put("titulo", "");
        hidden04Map.put("readOnly", Boolean.TRUE);
        hidden04Map.put("hidden", Boolean.TRUE);
        hidden04Map.put("width", 0);
        listaCabecalhosMap.add(hidden04Map);

        return listaCabecalhosMap;
    }

    @Override
    @Transactional
    public List<DataMap> listarHorariosDaTurmaSerie(Long gradeId) {

        // CONVERT style 108 yields hh:mi:ss, and varchar(5) cuts it to hh:mi. A slot from 07:30:00
        // to 08:20:00 becomes "07:30 - 08:20". DISTINCT collapses the per-weekday rows of
        // LY_HOR_OPER into a single row per slot.
        String consulta = "SELECT DISTINCT "
                + "    ho.HORAINI_AULA, "
                + "    ho.HORAFIM_AULA, "
                + "    ho.AULA, "
                + "    CONVERT(varchar(5), ho.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho.HORAFIM_AULA, 108) as horario "
                + "FROM LY_HOR_OPER ho "
                + "INNER JOIN LY_GRADE_SERIE gs ON gs.FACULDADE = ho.FACULDADE AND gs.TURNO = ho.TURNO "
                + "WHERE gs.GRADE_ID = :gradeId "
                + "ORDER BY ho.HORAINI_AULA, ho.AULA ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("gradeId", gradeId);

        return repositorio.buscarSqlMap(consulta, params);
    }

    @Override
    @Transactional
    public List<DataMap> listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long gradeId) {

        // Builds one row per lesson slot of the grade, with one column per weekday holding the
        // discipline taught in that slot. Subquery x lists the slots; it only yields rows when the
        // grade has at least one LY_GRADE_TURMA row, because of the inner join. Each y subquery is
        // LEFT JOINed, so a slot with no lesson on that day keeps a null discipline. If two turmas
        // of the grade occupy the same slot on the same day, that join multiplies the slot into
        // extra rows.
        String consulta = "SELECT x.*, "
                + "       y2.DISCIPLINA as segunda, "
                + "       y3.DISCIPLINA as terca, "
                + "       y4.DISCIPLINA as quarta, "
                + "       y5.DISCIPLINA as quinta, "
                + "       y6.DISCIPLINA as sexta, "
                + "       y7.DISCIPLINA as sabado, "
                + "       y8.DISCIPLINA as domingo "
                + "FROM ("
                + "   SELECT DISTINCT "
                + "    gs.GRADE_ID as grade_id, "
                + "    ho.HORAINI_AULA as horaini_aula, "
                + "    ho.HORAFIM_AULA as horafim_aula, "
                + "    ho.AULA as aula,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho.AULA), 2) + ' - ' + CONVERT(varchar(5), ho.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho.HORAFIM_AULA, 108) as horario"
                + "   FROM LY_HOR_OPER ho"
                + "   INNER JOIN LY_GRADE_SERIE gs ON gs.FACULDADE = ho.FACULDADE AND gs.TURNO = ho.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID"
                + "   WHERE gs.GRADE_ID = :gradeId"
                + "  ) x "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 2 AND gs1.GRADE_ID = :gradeId "
                + ") y2 ON x.AULA = y2.AULA AND x.HORAINI_AULA = y2.HORAINI_AULA AND x.HORAFIM_AULA = y2.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 3 AND gs1.GRADE_ID = :gradeId "
                + ") y3 ON x.AULA = y3.AULA AND x.HORAINI_AULA = y3.HORAINI_AULA AND x.HORAFIM_AULA = y3.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 4 AND gs1.GRADE_ID = :gradeId "
                + ") y4 ON x.AULA = y4.AULA AND x.HORAINI_AULA = y4.HORAINI_AULA AND x.HORAFIM_AULA = y4.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 5 AND gs1.GRADE_ID = :gradeId "
                + ") y5 ON x.AULA = y5.AULA AND x.HORAINI_AULA = y5.HORAINI_AULA AND x.HORAFIM_AULA = y5.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 6 AND gs1.GRADE_ID = :gradeId "
                + ") y6 ON x.AULA = y6.AULA AND x.HORAINI_AULA = y6.HORAINI_AULA AND x.HORAFIM_AULA = y6.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "    WHERE ho1.DIA_SEMANA = 7 AND gs1.GRADE_ID = :gradeId "
                + ") y7 ON x.AULA = y7.AULA AND x.HORAINI_AULA = y7.HORAINI_AULA AND x.HORAFIM_AULA = y7.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "    WHERE ho1.DIA_SEMANA = 1 AND gs1.GRADE_ID = :gradeId "
                + ") y8 ON x.AULA = y8.AULA AND x.HORAINI_AULA = y8.HORAINI_AULA AND x.HORAFIM_AULA = y8.HORAFIM_AULA "
                + "ORDER BY x.horario ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("gradeId", gradeId);

        return repositorio.buscarSqlMap(consulta, params);
    }

}
