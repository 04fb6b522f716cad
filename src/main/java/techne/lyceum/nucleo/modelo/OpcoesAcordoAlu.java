/*
 * Maps LY_OPCOES_ACORDO_ALU, which links an agreement option to a group code through a composite
 * key of OPCAO_ACORDO and GRUPO. Its two many-to-one links read the same key columns without
 * writing them, so only the embedded id decides the stored values.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OPCOES_ACORDO_ALU")
public class OpcoesAcordoAlu implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Atributos de OpcoesAcordoAlu **/
	private OpcoesAcordoAluId id;

	private OpcoesAcordo opcoesAcordo;

	private DefConjAluno defConjAluno;

	/** Construtores de OpcoesAcordoAlu **/
	public OpcoesAcordoAlu() {
	}

	/**
	 * The id must carry the same option number and group as the linked objects, because only the
	 * id's columns are inserted.
	 */
	public OpcoesAcordoAlu(OpcoesAcordoAluId id, OpcoesAcordo opcoesAcordo,
			DefConjAluno defConjAluno) {
		super();
		this.id = id;
		this.opcoesAcordo = opcoesAcordo;
		this.defConjAluno = defConjAluno;
	}

	/** Métodos de OpcoesAcordoAlu **/

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "opcaoAcordo", column = @Column(
					name = "OPCAO_ACORDO", nullable = false, 
					precision = 10, scale = 0)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO",
					nullable = false, length = 20)) })
	public OpcoesAcordoAluId getId() {
		return this.id;
	}

	public void setId(OpcoesAcordoAluId id) {
		this.id = id;
	}

	/**
	 * Marked insertable and updatable false because the embedded id already writes OPCAO_ACORDO,
	 * and JPA does not allow two writable mappings of one column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OPCAO_ACORDO", nullable = false, insertable = false, 
			updatable = false)
	public OpcoesAcordo getOpcoesAcordo() {
		return this.opcoesAcordo;
	}

	public void setOpcoesAcordo(OpcoesAcordo opcoesAcordo) {
		this.opcoesAcordo = opcoesAcordo;
	}

	/**
	 * Reuses the GRUPO key column read-only, the same way the option link does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO", nullable = false, insertable = false, 
			updatable = false)
	public DefConjAluno getDefConjAluno() {
		return this.defConjAluno;
	}

	public void setDefConjAluno(DefConjAluno defConjAluno) {
		this.defConjAluno = defConjAluno;
	}
}
