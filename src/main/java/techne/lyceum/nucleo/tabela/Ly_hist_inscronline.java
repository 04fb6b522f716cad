/*
 * Maps LY_HIST_INSCRONLINE, a history of online enrolments, as a JPA entity whose single-column
 * key the database generates. As in the other entities here, each property is kept in the
 * inherited Entidade store under a lowercase key and reached only through the annotated getters
 * and setters. An inserted row links a required student and a required course offer. It may also
 * link a candidate and a contest, and it carries a required insertion date and a one-character
 * origin flag. getPK returns the generated id itself rather than a separate key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Tabela histórico de Inscrição Online
 */
@Entity
@Table(name="LY_HIST_INSCRONLINE")
public class Ly_hist_inscronline extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY means the database assigns this value on insert. That is why the getter carries no
	 * NotNull, since the id is still null before the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="ID_HIST_INSCRONLINE", nullable=false, precision=10, scale=0)
	@Digits(integer=10,fraction=0)
    public Long getId_hist_inscronline() {
	    return super.getLong("id_hist_inscronline");
    }
    public void setId_hist_inscronline(Long id_hist_inscronline) {
        // Setting this by hand on a new entity conflicts with the identity strategy, which expects
        // the database to supply the value.
        super.put("id_hist_inscronline", id_hist_inscronline);
    }
	
    /**
     * Aluno a que se refere a inscrição
     */
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getAluno() {
	    return super.getString("aluno");
    }
    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }
	
    /**
     * Candidato a que se refere a inscrição online
     */
	@Column(name="CANDIDATO", length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getCandidato() {
	    // Both this and the contest column are optional, so a row can exist with only the student
	    // and the course offer filled in.
	    return super.getString("candidato");
    }
    public void setCandidato(String candidato) {
        super.put("candidato", candidato);
    }
	
    /**
     * Concurso
     */
	@Column(name="CONCURSO", length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getConcurso() {
	    return super.getString("concurso");
    }
    public void setConcurso(String concurso) {
        super.put("concurso", concurso);
    }
	
    /**
     * Oferta de Curso
     */
	@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
    public Long getOferta_de_curso() {
	    // The course offer is stored as a bare number; no relationship to another entity is mapped
	    // here, so nothing enforces that the offer exists.
	    return super.getLong("oferta_de_curso");
    }
    public void setOferta_de_curso(Long oferta_de_curso) {
        super.put("oferta_de_curso", oferta_de_curso);
    }
	
    /**
     * Data de Inclusão
     */
	@Column(name="DT_INSERCAO", nullable=false, length=23)
	@NotNull
    public Date getDt_insercao() {
	    // Required, but nothing here fills it automatically; the caller must set it before
	    // validation or the NotNull check fails.
	    return super.getDate("dt_insercao");
    }
    public void setDt_insercao(Date dt_insercao) {
        super.put("dt_insercao", dt_insercao);
    }
	
    /**
     * Origem A = Alunos ANTIGOS (processo de reaproveitamento)  - NULO = Demais Alunos 
     */
	@Column(name="REAPROVEITAMENTO_CODALUNO", length=1)
	@Size(max=1,message="deve ter no máximo {max} caracteres")
    public String getReaproveitamento_codaluno() {
	    // Limited to one character; any other value, or null, passes validation as long as it fits
	    // that length.
	    return super.getString("reaproveitamento_codaluno");
    }
    public void setReaproveitamento_codaluno(String reaproveitamento_codaluno) {
        super.put("reaproveitamento_codaluno", reaproveitamento_codaluno);
    }

	@Transient
    public Serializable getPK() {
		// The id is returned boxed as the key, so this gives null until the database has assigned
		// a value.
		return this.getId_hist_inscronline();
    }
}
