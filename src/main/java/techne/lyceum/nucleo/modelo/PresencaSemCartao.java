package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Controle de frequencia a uma determinada aula porque o aluno não passou no
 * tornistile.
 */
@Entity
@Table(name="LY_PRESENCA_SEM_CARTAO")
public class PresencaSemCartao implements Serializable {

    /**
     * Required by JPA. It leaves every field at its default (0, false or null), so set all
     * non-nullable ones before persisting.
     */
    public PresencaSemCartao() {
    }

    /**
     * Construtor.
     * 
     * @param ano Informação referente ao ano.
     * @param semestre Informação referente ao semestre.
     * @param diaSemana Informa que o tornistile foi liberado explicitamente para
     * este dia da semana.
     * @param aula Aula a que o tornistile se refere.
     */
    public PresencaSemCartao(long idPresencaSemCartao, Disciplina disciplina, String aluno, String turma, short ano, byte semestre, boolean diaSemana, short aula, Date dtAula) {
        // This constructor leaves stampAtualizacao and observacao null. Both of their columns
        // accept null.
        this.idPresencaSemCartao = idPresencaSemCartao;
        this.disciplina = disciplina;
        this.aluno = aluno;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.diaSemana = diaSemana;
        this.aula = aula;
        this.dtAula = dtAula;
    }

    /**
     * Construtor.
     * 
     * @param ano Informação referente ao ano.
     * @param semestre Informação referente ao semestre.
     * @param diaSemana Informa que o tornistile foi liberado explicitamente para
     * este dia da semana.
     * @param aula Aula a que o tornistile se refere.
     * @param stampAtualizacao Time stamp de registro da liberação.
     * @param observacao Observacao feita por terceiros sobre a liberação.
     */
    public PresencaSemCartao(long idPresencaSemCartao, Disciplina disciplina, String aluno, String turma, short ano, byte semestre, boolean diaSemana, short aula, Date dtAula, Date stampAtualizacao, String observacao) {
        this.idPresencaSemCartao = idPresencaSemCartao;
        this.disciplina = disciplina;
        this.aluno = aluno;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.diaSemana = diaSemana;
        this.aula = aula;
        this.dtAula = dtAula;
        this.stampAtualizacao = stampAtualizacao;
        this.observacao = observacao;
    }

    /**
     * No generated value is mapped, so the caller must supply a unique id. Precision 10 limits it
     * to ten digits.
     */
    @Id 
    @Column(name="ID_PRESENCA_SEM_CARTAO", unique=true, nullable=false, precision=10, scale=0)
    public long getIdPresencaSemCartao() {
        return this.idPresencaSemCartao;
    }

    public void setIdPresencaSemCartao(long idPresencaSemCartao) {
        this.idPresencaSemCartao = idPresencaSemCartao;
    }

    /**
     * Only the discipline is a mapped association. The aluno and turma fields below are stored as
     * plain strings of at most 20 characters, with no relation.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="DISCIPLINA", nullable=false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="TURMA", nullable=false, length=20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * Obtém informação referente ao ano.
     * 
     * @return Informação referente ao ano.
     */
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        // Precision 4 allows at most four digits, which fits a short (max 32767).
        return this.ano;
    }

    /**
     * Define informação referente ao ano.
     * 
     * @param ano Informação referente ao ano.
     */
    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * Obtém informação referente ao semestre.
     * 
     * @return Informação referente ao semestre.
     */
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    public byte getSemestre() {
        // Precision 2 allows at most two digits, which fits a byte (max 127).
        return this.semestre;
    }

    /**
     * Define informação referente ao semestre.
     * 
     * @param semestre Informação referente ao semestre.
     */
    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    /**
     * Obtém informa que o tornistile foi liberado explicitamente para este dia da
     * semana.
     * 
     * @return Informa que o tornistile foi liberado explicitamente para este dia da
     * semana.
     */
    @Column(name="DIA_SEMANA", nullable=false, precision=1, scale=0)
    public boolean isDiaSemana() {
        // The boolean is stored in a numeric column of one digit.
        return this.diaSemana;
    }

    /**
     * Define se o tornistile foi liberado explicitamente para este dia da
     * semana.
     * 
     * @param diaSemana o tornistile foi liberado explicitamente para este dia da semana
     */
    public void setDiaSemana(boolean diaSemana) {
        this.diaSemana = diaSemana;
    }

    /**
     * Obtém aula a que o tornistile se refere.
     * 
     * @return Aula a que o tornistile se refere.
     */
    @Column(name="AULA", nullable=false, precision=3, scale=0)
    public short getAula() {
        // Precision 3 allows up to 999.
        return this.aula;
    }

    /**
     * Define aula a que o tornistile se refere.
     * 
     * @param aula Aula a que o tornistile se refere.
     */
    public void setAula(short aula) {
        this.aula = aula;
    }

    /**
     * DT_AULA is mapped as a full timestamp and may not be null, unlike STAMP_ATUALIZACAO.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_AULA", nullable=false, length=23)
    public Date getDtAula() {
        return this.dtAula;
    }

    public void setDtAula(Date dtAula) {
        this.dtAula = dtAula;
    }

    /**
     * Obtém time stamp de registro da liberação.
     * 
     * @return Time stamp de registro da liberação.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="STAMP_ATUALIZACAO", length=23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    /**
     * Define time stamp de registro da liberação.
     * 
     * @param stampAtualizacao Time stamp de registro da liberação.
     */
    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * Obtém observacao feita por terceiros sobre a liberação.
     * 
     * @return Observacao feita por terceiros sobre a liberação.
     */
    @Column(name="OBSERVACAO", length=2000)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    private long idPresencaSemCartao;

    private Disciplina disciplina;

    private String aluno;

    private String turma;

    private short ano;

    private byte semestre;

    private boolean diaSemana;

    private short aula;

    private Date dtAula;

    private Date stampAtualizacao;

    private String observacao;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
