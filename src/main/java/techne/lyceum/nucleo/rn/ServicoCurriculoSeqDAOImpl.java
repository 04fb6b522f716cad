/*
 * Validates and queries the links between a basic curriculum and its sequential curriculum held in
 * LY_CURRICULO_SEQ. On insertion or update, the hook first normalizes the ten flex fields through
 * ServicoFlexFields. When the link keeps the previous grade, it then compares the LY_GRADE rows of
 * both curricula and, if they match exactly, requires the sequential one to add
 * complementary-activity hours. listarCurriculoSeq builds a filtered query from whichever
 * arguments are filled, and validarCurriculoSeq checks a curriculum's place in such links before a
 * serie ideal is used, failing by exception. All SQL goes through the repository inherited from
 * the base class.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoSeqDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculo_seq;
import techne.lyceum.util.Validacoes;

/**
 * Lógica personalizada para a entidade de negócio <code>Ly_curriculo_seq</code>.
 */
@Service("servicoCurriculoSeqDAO")
public class ServicoCurriculoSeqDAOImpl extends ServicoCurriculoSeqDAOBase implements ServicoCurriculoSeqDAO {

    /**
     * Used by validarFlexFields to check each filled flex field against its configured lookup.
     */
    @Autowired
    private ServicoFlexFields servicoFlexFields;
    /**
     * Loads the basic and sequential curricula when their complementary-activity hours must be
     * compared.
     */
    @Autowired
    private ServicoCurriculoDAO servicoCurriculoDAO;

    @Override
    protected void validarOperacao(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
        // Any other operation skips every check below.
        if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

            // Runs before the grade checks, so the flex fields are already replaced by the values
            // the service returns even when a later check throws.
            validarFlexFields(entidadeNova);

            // The grade comparison applies only when MANTEM_GRADE_ANT is exactly S; null or any
            // other value accepts the link as it is.
            if(entidadeNova.getMantem_grade_ant() != null && entidadeNova.getMantem_grade_ant().equals("S")) {
                // Finds any discipline of the basic curriculum that is missing from the sequential
                // one at the same SERIE_IDEAL. Example: basic has a discipline in serie 1 and
                // sequential has it only in serie 2; the pair does not match, a row is found, and
                // the operation fails.
                String sql = " SELECT 1 FROM LY_GRADE g WHERE g.curso = :curso AND g.turno = :turno AND g.curriculo = :curriculo " +
                        " and not exists (SELECT 1 FROM LY_GRADE gseq WHERE gseq.curso = :cursoSeq AND gseq.turno = :turnoSeq AND gseq.curriculo = :curriculoSeq " +
                        " and g.DISCIPLINA = gseq.DISCIPLINA and g.SERIE_IDEAL = gseq.SERIE_IDEAL ) ";

                DataMap params = new DataMap();
                params.put("curso", entidadeNova.getCurso());
                params.put("turno", entidadeNova.getTurno());
                params.put("curriculo", entidadeNova.getCurriculo());
                params.put("cursoSeq", entidadeNova.getCurso_seq());
                params.put("turnoSeq", entidadeNova.getTurno_seq());
                params.put("curriculoSeq", entidadeNova.getCurriculo_seq());

                if(getRepositorio().existeRegistroSql(sql, params)) {
                    throw new LyceumException("Curriculos não conferem. Todas as disciplinas do currículo básico devem estar também no currículo sequencial, na mesma série ideal.");
                }

                // Reverse check: a sequential discipline absent from the basic curriculum at the
                // same serie means the sequential curriculum adds content. That is enough, so
                // validation ends here without looking at hours.
                sql = " SELECT 1 FROM LY_GRADE gseq WHERE gseq.curso = :cursoSeq AND gseq.turno = :turnoSeq AND gseq.curriculo = :curriculoSeq " +
                        " and not exists (SELECT 1 FROM LY_GRADE g WHERE g.curso = :curso AND g.turno = :turno AND g.curriculo = :curriculo " +
                        " and g.DISCIPLINA = gseq.DISCIPLINA and g.SERIE_IDEAL = gseq.SERIE_IDEAL ) ";

                // The map is emptied and refilled with the same six values before the second query
                // runs.
                params.clear();
                params.put("curso", entidadeNova.getCurso());
                params.put("turno", entidadeNova.getTurno());
                params.put("curriculo", entidadeNova.getCurriculo());
                params.put("cursoSeq", entidadeNova.getCurso_seq());
                params.put("turnoSeq", entidadeNova.getTurno_seq());
                params.put("curriculoSeq", entidadeNova.getCurriculo_seq());
                if(getRepositorio().existeRegistroSql(sql, params)) {
                    return;
                }

                // Reached only when both grades hold the same disciplines in the same series, so
                // the sequential curriculum must instead differ by complementary-activity hours.
                Ly_curriculo basico = servicoCurriculoDAO.obter(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo());
                Ly_curriculo sequencial = servicoCurriculoDAO.obter(entidadeNova.getCurso_seq(), entidadeNova.getTurno_seq(), entidadeNova.getCurriculo_seq());
                // Fails when the basic curriculum has non-zero hours or the sequential one has
                // null or zero hours, so it passes only when basic is null or zero and sequential
                // is non-zero. Example: basic null and sequential 40 passes; basic 20 and
                // sequential 40 fails; basic null and sequential 0 fails.
                if ((!Validacoes.ehNullOuVazio(basico.getAtiv_compl_ch()) && basico.getAtiv_compl_ch().compareTo(BigDecimal.ZERO) != 0) || (Validacoes.ehNullOuVazio(sequencial.getAtiv_compl_ch()) || sequencial.getAtiv_compl_ch().compareTo(BigDecimal.ZERO) == 0)) {
                    throw new LyceumException("O currículo sequencial deve ter disciplinas a mais ou atividades complementares.");
                }


            }
        }
    }

    @Override
    public List<Ly_curriculo_seq> listarCurriculoSeq(String curso, String turno, String curriculo,
                                                     String cursoSeq, String turnoSeq, String curriculoSeq,
                                                     String flexField01,
                                                     String flexField02,
                                                     String flexField03,
                                                     String flexField04,
                                                     String flexField05,
                                                     String flexField06,
                                                     String flexField07,
                                                     String flexField08,
                                                     String flexField09,
                                                     String flexField10) {

        // WHERE 1 = 1 lets every optional filter be appended with AND. Each null or empty argument
        // adds no condition, so when all of them are empty every row is listed.
        String sql  = " SELECT * FROM LY_CURRICULO_SEQ WHERE 1 = 1 ";
        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(curso)){
            sql += " AND CURSO = :curso ";
            params.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)){
            sql += " AND TURNO = :turno ";
            params.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)){
            sql += " AND CURRICULO = :curriculo ";
            params.put("curriculo", curriculo);
        }

        if (!Validacoes.ehNullOuVazio(cursoSeq)){
            sql += " AND CURSO_SEQ = :cursoSeq ";
            params.put("cursoSeq", cursoSeq);
        }

        if (!Validacoes.ehNullOuVazio(turnoSeq)){
            sql += " AND TURNO_SEQ = :turnoSeq ";
            params.put("turnoSeq", turnoSeq);
        }

        if (!Validacoes.ehNullOuVazio(curriculoSeq)){
            sql += " AND CURRICULO_SEQ = :curriculoSeq ";
            params.put("curriculoSeq", curriculoSeq);
        }

        // The ten flex-field filters follow the same rule, each matching its own FL_FIELD column.
        if (!Validacoes.ehNullOuVazio(flexField01)){
            sql += " AND FL_FIELD_01 = :flexField01 ";
            params.put("flexField01", flexField01);
        }
        if (!Validacoes.ehNullOuVazio(flexField02)){
            sql += " AND FL_FIELD_02 = :flexField02 ";
            params.put("flexField02", flexField02);
        }
        if (!Validacoes.ehNullOuVazio(flexField03)){
            sql += " AND FL_FIELD_03 = :flexField03 ";
            params.put("flexField03", flexField03);
        }
        if (!Validacoes.ehNullOuVazio(flexField04)){
            sql += " AND FL_FIELD_04 = :flexField04 ";
            params.put("flexField04", flexField04);
        }
        if (!Validacoes.ehNullOuVazio(flexField05)){
            sql += " AND FL_FIELD_05 = :flexField05 ";
            params.put("flexField05", flexField05);
        }
        if (!Validacoes.ehNullOuVazio(flexField06)){
            sql += " AND FL_FIELD_06 = :flexField06 ";
            params.put("flexField06", flexField06);
        }
        if (!Validacoes.ehNullOuVazio(flexField07)){
            sql += " AND FL_FIELD_07 = :flexField07 ";
            params.put("flexField07", flexField07);
        }
        if (!Validacoes.ehNullOuVazio(flexField08)){
            sql += " AND FL_FIELD_08 = :flexField08 ";
            params.put("flexField08", flexField08);
        }
        if (!Validacoes.ehNullOuVazio(flexField09)){
            sql += " AND FL_FIELD_09 = :flexField09 ";
            params.put("flexField09", flexField09);
        }
        if (!Validacoes.ehNullOuVazio(flexField10)){
            sql += " AND FL_FIELD_10 = :flexField10 ";
            params.put("flexField10", flexField10);
        }

        // No leading space is needed because each appended fragment ends with one; results are
        // ordered by the sequential course.
        sql += "ORDER BY CURSO_SEQ";

        return getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_seq.class);

    }

    /**
     * Valida o conteúdo dos FlexFields recebidos, usando as consultas
     * FlexFields apropriadas.
     *
     * @param entidade Entidade a ser validada
     */
    private void validarFlexFields(Ly_curriculo_seq entidade) {
        // A null entity is left alone and no flex field is checked.
        if (entidade == null) {
            return;
        }

        // Each filled field is sent with its table and column names and overwritten with the value
        // returned; empty fields are not sent.
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_01", entidade.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_02", entidade.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_03", entidade.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_04", entidade.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_05", entidade.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_06", entidade.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_07", entidade.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_08", entidade.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_09", entidade.getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_CURRICULO_SEQ", "FL_FIELD_10", entidade.getFl_field_10()));
        }


    }

    /**
     * Returns true when every check passes and throws LyceumException otherwise, so it never
     * returns false. In both queries, each filter is added only for a filled argument.
     */
    @Override
    public boolean validarCurriculoSeq(String curso, String turno, String curriculo, Short serieIdeal) {

        // Um currículo que possui outros currículos associados a ele, não pode estar contido em outro currículo
        String sql1 = "select 1 from ly_curriculo_seq where mantem_grade_ant = 'S' ";
        // With curso, turno and curriculo all empty, no filter is added, and any link with
        // MANTEM_GRADE_ANT 'S' makes the check fail.
        DataMap param1 = new DataMap();

        if(!Validacoes.ehNullOuVazio(curso)) {
            sql1 += "and curso = :curso ";
            param1.put("curso", curso);
        }
        if(!Validacoes.ehNullOuVazio(turno)) {
            sql1 += "and turno = :turno ";
            param1.put("turno", turno);
        }
        if(!Validacoes.ehNullOuVazio(curriculo)) {
            sql1 += "and curriculo = :curriculo ";
            param1.put("curriculo", curriculo);
        }

        boolean curriculoSequencial1 = getRepositorio().existeRegistroSql(sql1, param1);

        // A row here means the given curriculum is already the basic side of a link that keeps the
        // grade.
        if(curriculoSequencial1) {
            throw new LyceumException(MensagemLyceum.get("ServicoCurriculoSeqDAO.validarOperacao.este.curriculo.possui.outros.curriculos.associados"));
        }

        // Se o currículo é sequencial de outro, a série ideal deve ser posterior à última série do currículo básico
        String sql2 = "select curso, turno, curriculo from ly_curriculo_seq where mantem_grade_ant = 'S' ";
        DataMap param2 = new DataMap();

        // The same arguments are matched against the _SEQ columns here. This finds the link where
        // this curriculum is the sequential side, and the selected columns name its basic
        // curriculum.
        if(!Validacoes.ehNullOuVazio(curso)) {
            sql2 += "and curso_seq = :curso ";
            param2.put("curso", curso);
        }
        if(!Validacoes.ehNullOuVazio(turno)) {
            sql2 += "and turno_seq = :turno ";
            param2.put("turno", turno);
        }
        if(!Validacoes.ehNullOuVazio(curriculo)) {
            sql2 += "and curriculo_seq = :curriculo ";
            param2.put("curriculo", curriculo);
        }

        // Only CURSO, TURNO and CURRICULO are selected, so just those fields are filled on the
        // mapped record.
        Ly_curriculo_seq curriculoSequencial2 = getRepositorio().buscarResultadoUnicoSQLDTO(sql2, param2, Ly_curriculo_seq.class);

        // The serie comparison runs only when such a link was found with a course and a turno;
        // otherwise the method goes straight to returning true.
        if(!Validacoes.ehNullOuVazio(curriculoSequencial2) && !Validacoes.ehNullOuVazio(curriculoSequencial2.getCurso()) && !Validacoes.ehNullOuVazio(curriculoSequencial2.getTurno()) && !Validacoes.ehNullOuVazio(curriculoSequencial2.getTurno())) {

            String cursoAux = curriculoSequencial2.getCurso();
            String turnoAux = curriculoSequencial2.getTurno();
            String curriculoAux = curriculoSequencial2.getCurriculo();

            // Takes the highest SERIE of the basic curriculum in LY_SERIE; the alias serie_max is
            // read back below by name from the mapped record.
            String sql3 = "select max(serie) as serie_max from ly_serie where curso = :cursoAux and turno = :turnoAux and curriculo = :curriculoAux";
            DataMap param3 = new DataMap();

            param3.put("cursoAux", cursoAux);
            param3.put("turnoAux", turnoAux);
            param3.put("curriculoAux", curriculoAux);

            Ly_curriculo_seq serieInserida = getRepositorio().buscarResultadoUnicoSQLDTO(sql3, param3, Ly_curriculo_seq.class);

            // Example: a basic curriculum whose last serie is 4 rejects serieIdeal 3 or 4 and
            // accepts 5. When the basic curriculum has no series, serie_max is null and nothing is
            // rejected.
            if(serieInserida.getShort("serie_max") != null && serieInserida.getShort("serie_max").compareTo(serieIdeal) >= 0) {        // serieIdeal <= serie_max
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoSeqDAO.validarOperacao.nao.permite.inserir.disciplina.em.curriculo.subsequente"));
            }
        }

        return true;
    }
}
