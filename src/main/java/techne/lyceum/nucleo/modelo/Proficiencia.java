/*
 * JPA entity for one proficiency exam record of a student in LY_DADOS_PROFICIENCIA. It is keyed by
 * the student code plus a proficiency number and holds the exam date, language, approval flag,
 * grade text and notes. The ALUNO column is written only through the embedded key. The lazily
 * loaded Aluno association reads the same column, so a caller must keep the key's aluno and the
 * association pointing at the same student.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DADOS_PROFICIENCIA")
public class Proficiencia implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds the ALUNO and PROFICIENCIA columns. It is the only path by which ALUNO is inserted or
     * changed.
     */
    private ProficienciaId id;
    private Aluno aluno;
    private Date dataExame;
    private String lingua;
    private Boolean aprovado;
    private String nota;
    private String obs;

    public Proficiencia() {
    }


    /**
     * Sets just the id, the association and the exam date, which match the columns declared not
     * null.
     */
    public Proficiencia(ProficienciaId id, Aluno aluno, Date dataExame) {
       this.id = id;
       this.aluno = aluno;
       this.dataExame = dataExame;
    }
   
    public Proficiencia(ProficienciaId id, Aluno aluno, Date dataExame, String lingua, Boolean aprovado, String nota, String obs) {
        this.id = id;
        this.aluno = aluno;
        this.dataExame = dataExame;
        this.lingua = lingua;
        this.aprovado = aprovado;
        this.nota = nota;
        this.obs = obs;
    }
   
    @EmbeddedId
    
    @AttributeOverrides( {
        // These overrides repeat the column names and sizes that ProficienciaId already declares
        // on its own getters.
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="proficiencia", column=@Column(name="PROFICIENCIA", nullable=false, precision=3, scale=0) ) } )
    public ProficienciaId getId() {
        return this.id;
    }
    
    public void setId(ProficienciaId id) {
        this.id = id;
    }

    /**
     * insertable and updatable are false, so setAluno never changes the stored ALUNO value; only
     * the key does. Because the fetch is LAZY, Hibernate loads the Aluno on first access, which
     * needs an open session.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    
    /**
     * DATA_EXAME is declared not null, so it must be set before the record is saved. TIMESTAMP
     * keeps the time of day as well.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_EXAME", nullable=false, length=23)
    public Date getDataExame() {
        return this.dataExame;
    }
    
    public void setDataExame(Date dataExame) {
        this.dataExame = dataExame;
    }

    
    @Column(name="LINGUA", length=20)
    public String getLingua() {
        return this.lingua;
    }
    
    public void setLingua(String lingua) {
        this.lingua = lingua;
    }

    
    /**
     * Stored through the custom Hibernate type sim_nao in a one-character column; null stays null.
     */
    @Column(name="APROVADO", length=1)
 @Type(type = "sim_nao")
    public Boolean getAprovado() {
        return this.aprovado;
    }
    
    public void setAprovado(Boolean aprovado) {
        this.aprovado = aprovado;
    }

    
    /**
     * The grade is kept as text of up to 50 characters, not as a number.
     */
    @Column(name="NOTA", length=50)
    public String getNota() {
        return this.nota;
    }
    
    public void setNota(String nota) {
        this.nota = nota;
    }

    
    @Column(name="OBS", length=2000)
    public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }


}
