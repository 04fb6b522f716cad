/*
 * Reads and validates a student's LY_DADOS_POS record. listar loads the student's single row and
 * adds DT_CALCULADA, which dataCalculada derives from the ingress date plus the curriculum's
 * planned completion term. Before a write, validarOperacao requires the student to be active and
 * to pass ServicoAluno's formando check. It then rejects changes for a student whose situation is
 * Concluido unless ServicoPosGraduacao permits them, and it requires prazo_final on insertion and
 * alteration.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoDadosPosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;

@Service("servicoDadosPosDAO")
public class ServicoDadosPosDAOImpl extends ServicoDadosPosDAOBase implements ServicoDadosPosDAO {

    private ServicoOpcoes servicoOpcoes;
    private ServicoAluno servicoAluno;
    private ServicoPosGraduacao servicoPosGraduacao;

    @Autowired
    public void setServicoOpcoes (ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    @Autowired
    public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
        this.servicoPosGraduacao = servicoPosGraduacao;
    }


    @Override
    public Ly_dados_pos listar(String aluno) {
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        StringBuilder consulta = new StringBuilder(" SELECT * " +
                                                   " FROM LY_DADOS_POS " +
                                                   " WHERE ALUNO = :aluno ");

        Map<String, Object> pars = new HashMap<>();
        pars.put("aluno",aluno);

        // No row gives null. DT_CALCULADA is only added when a row exists, and it may itself be
        // null when dataCalculada cannot compute a date.
        Ly_dados_pos map = getRepositorio().buscarResultadoUnicoSQLDTO(consulta.toString(), pars, Ly_dados_pos.class);

        if (map != null){
            map.put("DT_CALCULADA", dataCalculada(aluno));
        }

        return map;
    }


    @Override
    protected void validarOperacao(Ly_dados_pos entidadeVelha, Ly_dados_pos entidadeNova, OperacaoDAO operacao) {
        // The active and curricular-phase check runs first for every operation, so a student
        // failing it gets that message before the Concluido check. prazo_final is required only
        // for alteration and insertion.
        validaAlunoFormando(entidadeNova.getAluno());

        String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());

        // The situation must equal exactly Concluido to block. A null situation, or permiteModPos
        // returning true, lets the change through.
        if (situacaoAluno != null && situacaoAluno.equals("Concluido") && !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())){
            throw new LyceumException (Mensagem.get("ServicoDadosPosDAO.alteracao.nao.permitido.curso.concluido"));
        }

        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)){

            validFields(entidadeNova);

        }
    }


    /**
     * Rejects a new entity whose prazo_final is null or empty.
     */
    private void validFields(Ly_dados_pos entidadeNova) {
        if (Validacoes.ehNullOuVazio(entidadeNova.getPrazo_final())) {
            throw new LyceumException(Mensagem.get("ServicoDadosPosDAO.validar.data.a.considerar"));
        }

    }

    // Data de ingresso somada ao prazo de conclusão previsto no currículo do aluno
    private Date dataCalculada(String aluno) {

        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        // The LEFT JOINs keep the student row even when LY_SERIE or LY_CURRICULO has no match. In
        // that case TIPO_PRAZO_CONCL and PRAZO_CONC_PREV are null and the method returns null.
        StringBuilder consultaCurriculo = new StringBuilder(" SELECT a.DT_INGRESSO , c.TIPO_PRAZO_CONCL , c.PRAZO_CONC_PREV " +
                " FROM LY_ALUNO a " +
                " LEFT JOIN LY_SERIE s ON s.CURSO = a.CURSO " +
                "                       AND s.TURNO = a.TURNO " +
                "                       AND s.CURRICULO = a.CURRICULO " +
                "                       AND s.SERIE = a.SERIE " +
                " LEFT JOIN LY_CURRICULO c ON c.CURSO = s.CURSO " +
                "                           AND c.TURNO = s.TURNO " +
                "                           AND c.CURRICULO = s.CURRICULO " +
                " WHERE a.ALUNO = :aluno ");
        Map<String, Object> pars = new HashMap<>();
        pars.put("aluno",aluno);

        DataMap resultado = getRepositorio().buscaResultadoUnicoSql(consultaCurriculo.toString(), pars);

        // Any missing piece (no student row, no DT_INGRESSO, no PRAZO_CONC_PREV or no
        // TIPO_PRAZO_CONCL) yields null rather than a partial date.
        if (resultado != null && !Validacoes.ehNullOuVazio(resultado.get("DT_INGRESSO")) && !Validacoes.ehNullOuVazio(resultado.get("PRAZO_CONC_PREV")) && !Validacoes.ehNullOuVazio(resultado.get("TIPO_PRAZO_CONCL")) ){

            Calendar dtIngresso = Calendar.getInstance();
            dtIngresso.setTime(resultado.getDate("DT_INGRESSO"));

            // The four type strings exclude each other, so at most one branch shifts the date, and
            // an unlisted type returns DT_INGRESSO unchanged. For example, PRAZO_CONC_PREV 4 with
            // Semestre(s) adds 4 * 6 = 24 months, while with Ano(s) it adds 4 years. Calendar.add
            // keeps the day of month and clamps it to the last day of a shorter month.
            if( resultado.get("TIPO_PRAZO_CONCL").toString().equals("Dia(s)")){
                dtIngresso.add(Calendar.DAY_OF_YEAR, resultado.getLong("PRAZO_CONC_PREV").intValue());
            }

            if( resultado.get("TIPO_PRAZO_CONCL").toString().equals("Mes(es)")){
                dtIngresso.add(Calendar.MONTH, resultado.getLong("PRAZO_CONC_PREV").intValue());
            }

            if( resultado.get("TIPO_PRAZO_CONCL").toString().equals("Semestre(s)")){
                dtIngresso.add(Calendar.MONTH, (resultado.getLong("PRAZO_CONC_PREV").intValue() * 6));
            }

            if( resultado.get("TIPO_PRAZO_CONCL").toString().equals("Ano(s)")){
                dtIngresso.add(Calendar.YEAR, resultado.getLong("PRAZO_CONC_PREV").intValue());
            }

            return dtIngresso.getTime();

        }

        return null;

    }

    /**
     * Rejects a student who is not active or has not finished the curricular phase. The query
     * returns a row only for a student with the Ativo situation and with matching VW_CURSO and
     * LY_CURRICULO rows, and any miss raises the not-active error. Otherwise CURSO, TURNO,
     * CURRICULO, CREDITOS and AULAS_PREVISTAS go to ServicoAluno.validarAlunoFormando under the
     * FaseCurricular context, and a false result throws.
     */
    private void validaAlunoFormando(String codAluno) {
        //Considera apenas a situação de aluno Ativo.
        String situacaoAluno = SituacaoAluno.Ativo.toString();

        StringBuilder consulta = new StringBuilder(" SELECT LY_ALUNO.ALUNO, LY_ALUNO.CURSO, LY_ALUNO.TURNO, LY_ALUNO.CURRICULO, " +
                                                   " CURSO.FACULDADE, LY_CURRICULO.CREDITOS, LY_CURRICULO.AULAS_PREVISTAS " +
                                                   " FROM LY_ALUNO, VW_CURSO CURSO, LY_CURRICULO " +
                                                   " WHERE LY_ALUNO.CURSO = CURSO.CURSO " +
                                                   " AND LY_ALUNO.CURSO = LY_CURRICULO.CURSO " +
                                                   " AND LY_ALUNO.TURNO = LY_CURRICULO.TURNO " +
                                                   " AND LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO " +
                                                   " AND LY_ALUNO.ALUNO = :codAluno AND LY_ALUNO.SIT_ALUNO = :situacaoAluno" +
                                                   " ORDER BY LY_ALUNO.CURSO,LY_ALUNO.ALUNO ");
        Map<String, Object> pars = new HashMap<>();
        pars.put("codAluno", codAluno);
        pars.put("situacaoAluno", situacaoAluno);

        DataMap alunoFormando = getRepositorio().buscaResultadoUnicoSql(consulta.toString(), pars);

        if (Validacoes.ehNullOuVazio(alunoFormando)) {
            throw new LyceumException(Mensagem.get("ServicoDadosPosDAO.validar.aluno.nao.ativo"));
        }
        String codCurso = alunoFormando.getString("CURSO");
        String codTurno = alunoFormando.getString("TURNO");
        String codCurriculo = alunoFormando.getString("CURRICULO");
        BigDecimal creditos = alunoFormando.getBigDecimal("CREDITOS");
        String horasAula = alunoFormando.getString("AULAS_PREVISTAS");
        String contexto = "FaseCurricular";
        boolean ehFormando = servicoAluno.validarAlunoFormando(codAluno, codCurso, codTurno, codCurriculo, creditos, false, false, false, horasAula, contexto, false);
        if (!ehFormando) {
            throw new LyceumException(Mensagem.get("ServicoDadosPosDAO.validar.aluno.nao.terminou.fase.curricular"));
        }

    }
}
