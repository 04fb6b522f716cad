package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {
    @Autowired
    private Repositorio repositorio;

    @Autowired
    private ServicoData servicoData;

    @Autowired
    private ServicoOpcoes servicoOpcoes;

    @Autowired
    private ServicoAgenda servicoAgenda;

    @Autowired
    private ServicoGradeTurma servicoGradeTurma;

    @Autowired
    private ServicoFrequencia servicoFrequencia;

    @Autowired
    private ServicoTurma servicoTurma;

    @Autowired
    private ServicoDisciplina servicoDisciplina;

    @Autowired
    private ServicoGradeSerieDAO servicoGradeSerieDAO;

    @Autowired
    private ServicoTurmaDAO servicoTurmaDAO;

    @Autowired
    private ServicoHorPadraoDAO servicoHorPadraoDAO;

    @Autowired
    private ServicoHorOperDAO servicoHorOperDAO;

    @Autowired
    private ServicoTurmaDocenteCredDAO servicoTurmaDocenteCredDAO;

    @Autowired
    private ServicoDocente servicoDocente;

    @Autowired
    private ServicoHistAtivDocenteDAO servicoHistAtivDocenteDAO;

    @Autowired
    private ServicoAulaDocenteDAO servicoAulaDocenteDAO;

    @Autowired
    private ServicoHorAulaDAO servicoHorAulaDAO;

    /**
     * No extra entity-level rule is applied here on any operation.
     */
    @Override
    protected void validarOperacao(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao) {
    }

    private final String DEPENDENCIA_INDETERMINADA = "Indeterminada";
    private final String DEPENDENCIA_NI = "NI";

    /**
     * Teacher-assignment records need every field a class-hour slot needs (checked below), plus
     * the teacher number and the start date.
     */
    public void validaCamposPreenchidosAulaDocente(Ly_aula_docente ad)
    {
        // A null record is rejected up front with its own message, before any getter is called on
        // it.
        if (ad == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Docente", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getData_inicio(), "Data de Início", lyceumException);

        // Missing fields are collected into one exception and raised together here, so the user
        // sees every gap at once instead of fixing them one per attempt.
        Validacoes.lancarLyceumException(lyceumException);
    }

    /**
     * This map-based overload must check the same fields as the entity version above. The keys are
     * the column-style names, so a renamed key is silently treated as missing.
     */
    public void validaCamposPreenchidosAulaDocente(DataMap ad)
    {
        if (ad == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        // The labels are the texts shown to the user. Keep them identical to the entity overload
        // so both entry points report the same wording.
        Validacoes.validarCampoObrigatorio(ad.get("faculdade"), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("turno"), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("disciplina"), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("turma"), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("ano"), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("semestre"), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("aula"), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("dia_semana"), "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("num_func"), "Docente", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("data_inicio"), "Data de Início", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);
    }

    /**
     * These are the eight fields that identify a class-hour slot. A teacher assignment repeats all
     * of them, so a field added here likely belongs in both aula-docente checks too.
     */
    public void validaCamposPreenchidosHoraAula(Ly_hor_aula ha) 
    {
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ha.getFaculdade(), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getTurno(), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getAula(), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getDia_semana(), "Dia da Semana", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);        
    }

    /**
     * This map-based variant must stay in step with the entity variant above, both in its field
     * list and in its keys.
     */
    public void validaCamposPreenchidosHoraAula(DataMap ha) 
    {
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ha.get("faculdade"), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("turno"), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("disciplina"), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("turma"), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("ano"), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("semestre"), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("aula"), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("dia_semana"), "Dia da Semana", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);        
    }

}
