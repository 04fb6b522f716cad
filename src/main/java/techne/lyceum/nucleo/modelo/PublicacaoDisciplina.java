/*
 * Maps LY_PUBLICACAO_DISCIPLINA, where each row gets a database-generated number and points to one
 * Disciplina and one Docente through optional lazy links.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Publicacao (arquivo/noticia) dirigida a uma disciplina. */
@Entity
@Table(name = "LY_PUBLICACAO_DISCIPLINA")
public class PublicacaoDisciplina implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long publicacao;
	private Disciplina disciplina;
	private Docente docente;

	public PublicacaoDisciplina() {
	}

	/**
	 * IDENTITY means the database assigns PUBLICACAO during insert, so the field stays null until
	 * the entity is persisted, and the insert runs at persist time so the value can be read back.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PUBLICACAO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPublicacao() {
		return this.publicacao;
	}

	public void setPublicacao(Long publicacao) {
		this.publicacao = publicacao;
	}

	/**
	 * No nullable=false is given on DISCIPLINA or NUM_FUNC, so either link may be left null;
	 * unlike the key-sharing mappings, these columns are written from the associated objects.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA")
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}
}
