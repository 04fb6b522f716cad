/*
 * JPA entity for table LY_OPCOES_FINAN_CURSO, one row per curso, opcao and faculdade triple held
 * in an OpcoesFinanCursoId. The key columns are written through the embedded id. The lazy
 * many-to-one links to Curso and OpcoesFinanUnid read those same columns with insertable and
 * updatable false, so both links are read-only views of the key. OpcoesFinanUnid maps its set of
 * these rows back through the opcoesFinanUnid property.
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
@Table(name = "LY_OPCOES_FINAN_CURSO")
public class OpcoesFinanCurso implements Serializable {
	private static final long serialVersionUID = 1L;
	private OpcoesFinanCursoId id;
	private Curso curso;
	private OpcoesFinanUnid opcoesFinanUnid;

	public OpcoesFinanCurso() {
	}

	public OpcoesFinanCurso(OpcoesFinanCursoId id, Curso curso,
			OpcoesFinanUnid opcoesFinanUnid) {
		this.id = id;
		this.curso = curso;
		this.opcoesFinanUnid = opcoesFinanUnid;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "opcao", column = @Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public OpcoesFinanCursoId getId() {
		return this.id;
	}

	public void setId(OpcoesFinanCursoId id) {
		this.id = id;
	}

	/**
	 * Setting a different Curso object does not change the stored CURSO column. To point a row at
	 * another course, change the curso in the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * OPCAO and FACULDADE together form a two-column reference matching the OPCAO and FACULDADE
	 * key columns of OpcoesFinanUnid. As with curso, the stored values come only from the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "OPCAO", referencedColumnName = "OPCAO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false) })
	public OpcoesFinanUnid getOpcoesFinanUnid() {
		return this.opcoesFinanUnid;
	}

	public void setOpcoesFinanUnid(OpcoesFinanUnid opcoesFinanUnid) {
		this.opcoesFinanUnid = opcoesFinanUnid;
	}

}
