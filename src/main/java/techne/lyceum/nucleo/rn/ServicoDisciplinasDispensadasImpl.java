/*
 * Manages a student's dispensation records directly through the injected Repositorio. It lists
 * existing dispensations, lists the curriculum disciplines still open for dispensation, inserts a
 * new dispensation and removes one. Each public method first checks its required arguments with
 * Validacoes. The insert also confirms, through the student, academic period, discipline and
 * institution services, that each referenced record exists before writing. Inserts and removals
 * are flushed right away, and both listings return DataMaps keyed by the SQL column aliases.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadasId;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinasDispensadas")
public class ServicoDisciplinasDispensadasImpl implements ServicoDisciplinasDispensadas {

    /**
     * Used for every query, insert and removal in this class.
     */
    private Repositorio repositorio;
    private ServicoAluno servicoAluno;
    private ServicoDisciplina servicoDisciplina;
    private ServicoInstituicao servicoInstituicao;
    private ServicoPeriodoLetivo servicoPeriodoLetivo;

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    @Autowired
    public void setServicoPeriodoLetivo(ServicoPeriodoLetivo servicoPeriodoLetivo) {
        this.servicoPeriodoLetivo = servicoPeriodoLetivo;
    }

    @Autowired
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
        this.servicoDisciplina = servicoDisciplina;
    }

    @Autowired
    public void setServicoInstituicao(ServicoInstituicao servicoInstituicao) {
        this.servicoInstituicao = servicoInstituicao;
    }

    /**
     * Lists the student's dispensations with discipline, institution and student details, newest
     * first: ano descending, then periodo descending, then discipline code. For example, rows
     * (2022, 2, B), (2023, 1, A) and (2023, 2, C) come back as C, A, B. Inner joins drop any
     * dispensation whose institution, student or discipline row is absent.
     */
    @Override
    public List<DataMap> listarDisciplinasDispensadasDoAluno(String codAluno) {
        // Validações adicionais
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        // Parâmetros da consulta
        Map<String, Object> params = new HashMap<>();
        // The key must match the :codAluno placeholder in the query below.
        params.put("codAluno", codAluno);
        // Consulta
        String strQuery = "SELECT a.aluno AS codAluno, " +
                "       dd.disciplina AS codDisciplina, " +
                "       d.nome_compl AS nomeDisciplina, " +
                "       dd.ano AS ano, " +
                "       dd.periodo AS periodo, " +
                "       dd.nota_final AS notaFinal, " +
                "       dd.perc_presenca AS percPresenca, " +
                "       dd.instituicao AS instituicao, " +
                "       i.nome_comp AS nomeInstituicao, " +
                "       a.curso AS codCurso, " +
                "       a.turno AS codTurno, " +
                "       a.curriculo AS codCurriculo, " +
                "       a.nome_compl AS nomeAluno " +
                "FROM LY_DISCIPLINAS_DISPENSADAS dd " +
                "INNER JOIN " +
                "     LY_INSTITUICAO i ON dd.instituicao = i.outra_faculdade " +
                "INNER JOIN " +
                "     LY_ALUNO a ON dd.aluno = a.aluno " +
                "INNER JOIN " +
                "     LY_DISCIPLINA d ON dd.disciplina = d.disciplina " +
                "WHERE dd.aluno = :codAluno " +
                "ORDER BY dd.ano DESC, dd.periodo DESC, dd.disciplina ";
        // Callers read each DataMap by these aliases, such as codDisciplina or notaFinal, so
        // renaming one changes the map keys.
        return repositorio.buscarSqlMap(strQuery, params);
    }

    /**
     * Lists the disciplines of the student's curriculum grade, matched on curso, turno and
     * curriculo, that have no entry for the student in the transcript, current enrollment,
     * pre-enrollment or dispensation tables. A match in any one of the four excludes the
     * discipline. Example: with D1, D2 and D3 in the grade, D1 in LY_HISTMATRICULA and D3 already
     * dispensed, only D2 is returned. Results are ordered by ideal series, then discipline code.
     */
    @Override
    public List<DataMap> listarDisciplinasDispensaveisDoAluno(String codAluno) {
        // Validações adicionais
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        // Parâmetros da consulta
        Map<String, Object> params = new HashMap<>();
        params.put("codAluno", codAluno);
        // Consulta
        String strQuery = "SELECT a.aluno AS codAluno, " +
                "       a.curso AS codCurso, " +
                "       a.turno AS codTurno, " +
                "       a.curriculo AS codCurriculo, " +
                "       g.disciplina AS codDisciplina, " +
                "       g.serie_ideal AS serieIdeal, " +
                "       d.nome_compl AS nomeDisciplina " +
                "FROM LY_GRADE g " +
                "INNER JOIN " +
                "     LY_ALUNO a ON a.curso = g.curso " +
                "               AND a.turno = g.turno " +
                "               AND a.curriculo = g.curriculo " +
                "INNER JOIN " +
                "     LY_DISCIPLINA d ON g.disciplina = d.disciplina " +
                "WHERE NOT EXISTS (SELECT 1 " +
                "                   FROM LY_HISTMATRICULA h " +
                "                  WHERE h.aluno = a.aluno " +
                "                    AND h.disciplina = g.disciplina) " +
                "  AND NOT EXISTS (SELECT 1 " +
                "                  FROM LY_MATRICULA m " +
                "                  WHERE m.aluno = a.aluno " +
                "                    AND m.disciplina = g.disciplina) " +
                "  AND NOT EXISTS (SELECT 1 " +
                "                  FROM LY_PRE_MATRICULA p " +
                "                  WHERE p.aluno = a.aluno " +
                "                    AND p.disciplina = g.disciplina) " +
                "  AND NOT EXISTS (SELECT 1 " +
                "                  FROM LY_DISCIPLINAS_DISPENSADAS dd " +
                "                  WHERE dd.aluno = a.aluno " +
                "                    AND dd.disciplina = g.disciplina) " +
                "  AND a.aluno = :codAluno " +
                "ORDER BY g.serie_ideal, g.disciplina";
        return repositorio.buscarSqlMap(strQuery, params);
    }

    /**
     * Removes the dispensation identified by student and discipline. When no record has that id, a
     * LyceumException with the not-found message is raised instead of attempting the removal. The
     * flush sends the delete immediately.
     */
    @Override
    public void removerDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina) {
        // Validações adicionais
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        // Id
        Ly_disciplinas_dispensadasId ddID = new Ly_disciplinas_dispensadasId(codAluno, codDisciplina);
        // Manipulação do objeto
        Ly_disciplinas_dispensadas dd = (Ly_disciplinas_dispensadas) repositorio.buscarPorId(ddID, Ly_disciplinas_dispensadas.class);
        if (dd == null) {
            throw new LyceumException(Mensagem.get("conline.geral.remover.disciplina.dispensada.nao.existe"));
        }
        repositorio.remover(dd);
        repositorio.flush();
    }

    /**
     * Validates and stores a new dispensation. All seven arguments are required. Existence is then
     * checked in this order: student, academic period for ano and periodo, discipline,
     * institution. The first failing check throws its own LyceumException, so nothing is written
     * unless all pass.
     */
    @Override
    public void inserirDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina, Short ano, Byte periodo, String notaFinal, BigDecimal percPresenca, String codInstituicao) {
        // Validações adicionais
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");
        Validacoes.validarCampoObrigatorio(notaFinal, "Nota Final");
        Validacoes.validarCampoObrigatorio(percPresenca, "Percentual de Presença");
        Validacoes.validarCampoObrigatorio(codInstituicao, "Código da Instituição");
        // Verifica a existencia do aluno
        if (!servicoAluno.verificaSeExisteAluno(codAluno)) {
            throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.codigo.aluno.nao.existe"));
        }
        // Verifica a existencia do período letivo
        if (!servicoPeriodoLetivo.verificarExistePeriodoLetivo(ano, periodo)) {
            throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.periodo.letivo.nao.existe"));
        }
        // Verifica a existencia da disciplina
        if (!servicoDisciplina.verificarExisteDisciplina(codDisciplina)) {
            throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.disciplina.nao.existe"));
        }
        // Verifica a existencia da instituição
        if (!servicoInstituicao.verificaSeExisteInsituicao(codInstituicao)) {
            throw new LyceumException(Mensagem.get("lyceum.aplicacao.validacao.parametros.instituicao.nao.existe"));
        }
        // Manipulação do objeto
        Ly_disciplinas_dispensadas dd = new Ly_disciplinas_dispensadas();
        dd.setAluno(codAluno);
        dd.setDisciplina(codDisciplina);
        dd.setAno(ano);
        dd.setPeriodo(periodo);
        dd.setNota_final(notaFinal);
        dd.setPerc_presenca(percPresenca);
        dd.setInstituicao(codInstituicao);
        repositorio.inserir(dd);
        repositorio.flush();
    }

}
