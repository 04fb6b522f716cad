/*
 * Maps one row of LY_OPCOES_ACORDO_CURSO, identified by a three-column composite key held in
 * OpcoesAcordoCursoId. Two lazy many-to-one links reuse those same key columns: CURSO leads to
 * Curso, and the OPCAO_ACORDO and FACULDADE pair leads to OpcoesAcordoUnidade. That entity's
 * opcoesAcordoCursos set is mapped back through the property behind getOpcoesAcordoUnid. The
 * annotations sit on the getters, so JPA uses property access, and the key columns are written
 * only through the id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_OPCOES_ACORDO_CURSO")
public class OpcoesAcordoCurso implements Serializable {

	private static final long serialVersionUID = 1L;

	private OpcoesAcordoCursoId id;
	private Curso curso;
	private OpcoesAcordoUnidade opcoesAcordoUnidade;

	public OpcoesAcordoCurso () {}

	public OpcoesAcordoCurso (OpcoesAcordoCursoId id, Curso curso, OpcoesAcordoUnidade opcoesAcordoUnidade) {
		this.id = id;
		this.curso = curso;
		this.opcoesAcordoUnidade = opcoesAcordoUnidade;
	}

	@EmbeddedId

    @AttributeOverrides( {
        // Each override pins a key property to its column, and the same column names reappear in
        // the join columns below, which is how the associations share them.
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="opcaoAcordo", column=@Column(name="OPCAO_ACORDO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="faculdade", column=@Column(name="FACULDADE", nullable=false, length=20) ) } )

	public OpcoesAcordoCursoId getId() {
		return this.id;
	}

	public void setId(OpcoesAcordoCursoId id) {
		this.id = id;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="CURSO", nullable=false, insertable=false, updatable=false)

	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumns( { 
        // Together these two join columns form the key of OpcoesAcordoUnidade, and both are
        // read-only here for the same reason as CURSO.
        @JoinColumn(name="OPCAO_ACORDO", referencedColumnName="OPCAO_ACORDO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="FACULDADE", referencedColumnName="FACULDADE", nullable=false, insertable=false, updatable=false) } )

	public OpcoesAcordoUnidade getOpcoesAcordoUnid() {
		return this.opcoesAcordoUnidade;
	}

	public void setOpcoesAcordoUnid(OpcoesAcordoUnidade opcoesAcordoUnidade) {
		this.opcoesAcordoUnidade = opcoesAcordoUnidade;
	}
}
