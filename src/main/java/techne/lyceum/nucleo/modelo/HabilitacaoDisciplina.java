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
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Representa as HabilitacaoDisciplinas. É uma classe que relaciona um docente a disciplinas que ele pode lecionar. Quando um
 * Docente estiver graduado em um Curso ele estará habilitado a lecionar as Disciplinas obrigatórias e/ou optativas desse Curso.
 * 
 */
@Entity
@Table(name = "LY_HABILIT_DISCIPLINA")
public class HabilitacaoDisciplina implements Serializable {
	/**
	 * Atributo com informação referente a numero serial.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Atributo com informação referente a habilitacaodisciplina.
	 */

	private HabilitacaoDisciplinaId id;
	/**
	 * Atributo com informação referente a disciplina.
	 */

	private Disciplina disciplina;
	/**
	 * Atributo com informação referente a docente.
	 */

	private Docente docente;
	/**
	 * Atributo com informação referente a preferencia disciplina.
	 */

	private PreferenciaDisciplina preferenciaDisciplina;

	/**
	 * Método para habilitacao disciplina.
	 */
	public HabilitacaoDisciplina() {
	}

	/**
	 * Método para habilitacao disciplina.
	 * 
	 * @param id1
	 *            referente a atributo com informação sobre id.
	 * @param disciplina1
	 *            referente a atributo com informação sobre disciplina.
	 * @param docente1
	 *            referente a atributo com informação sobre docente.
	 */

	public HabilitacaoDisciplina(HabilitacaoDisciplinaId id1, Disciplina disciplina1, Docente docente1) {
		// The id must hold the same NUM_FUNC and DISCIPLINA values as docente and disciplina. Only
		// the id writes those columns, so if they differ, the row is stored as the id says.
		this.id = id1;
		this.disciplina = disciplina1;
		this.docente = docente1;
	}

	/**
	 * Método para habilitacao disciplina.
	 * 
	 * @param id1
	 *            referente a atributo com informação sobre id.
	 * @param disciplina1
	 *            referente a atributo com informação sobre disciplina.
	 * @param docente1
	 *            referente a atributo com informação sobre docente.
	 * @param preferenciaDisciplina1
	 *            referente a atributo com informação sobre preferencia disciplina.
	 */

	public HabilitacaoDisciplina(HabilitacaoDisciplinaId id1, Disciplina disciplina1, Docente docente1, PreferenciaDisciplina preferenciaDisciplina1) {
		// The same key rule applies as in the three-argument form. The preferenciaDisciplina
		// passed here is the inverse side, so storing it does not write anything to this row.
		this.id = id1;
		this.disciplina = disciplina1;
		this.docente = docente1;
		this.preferenciaDisciplina = preferenciaDisciplina1;
	}

	/**
	 * Método para get id.
	 * 
	 * @return id referente a atributo com informação sobre habilitacaodisciplina.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public HabilitacaoDisciplinaId getId() {
		// These overrides repeat the column names, precision and length declared in
		// HabilitacaoDisciplinaId. Change both together, or the key maps to different columns.
		return this.id;
	}

	/**
	 * Método para set id.
	 * 
	 * @param id1
	 *            referente a atributo com informação sobre habilitacaodisciplina.
	 */
	public void setId(HabilitacaoDisciplinaId id1) {
		this.id = id1;
	}

	/**
	 * Método para get disciplina.
	 * 
	 * @return disciplina referente a atributo com informação sobre disc.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		// This is a read-only view of DISCIPLINA, because insertable and updatable are false.
		// Changing this association never changes the stored key; the value comes from
		// id.disciplina.
		return this.disciplina;
	}

	/**
	 * Método para set disciplina.
	 * 
	 * @param disciplina1
	 *            referente a atributo com informação sobre disc.
	 */
	public void setDisciplina(Disciplina disciplina1) {
		// Set a Disciplina whose key matches id.disciplina, or the loaded object and the stored
		// row will disagree.
		this.disciplina = disciplina1;
	}

	/**
	 * Método para get Docente.
	 * 
	 * @return docente referente a atributo com informação sobre docent.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		// As with disciplina, NUM_FUNC is written only through id.numFunc. This association is
		// read-only and loaded lazily.
		return this.docente;
	}

	/**
	 * Método para set Docente.
	 * 
	 * @param docente1
	 *            referente a atributo com informação sobre docent.
	 */
	public void setDocente(Docente docente1) {
		this.docente = docente1;
	}

	/**
	 * Método para get Preferencia Disciplina.
	 * 
	 * @return preferenciaDisciplina referente a atributo com informação sobre preferenciadisc.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "habilitacaoDisciplina")
	public PreferenciaDisciplina getPreferenciaDisciplina() {
		// This is the inverse side; the link is owned by habilitacaoDisciplina on
		// PreferenciaDisciplina. Only the owner's reference is persisted, so set that side too
		// when linking.
		return this.preferenciaDisciplina;
	}

	/**
	 * Método para set Preferencia Disciplina.
	 * 
	 * @param preferenciaDisciplina1
	 *            referente a atributo com informação sobre preferenciadisc.
	 */
	public void setPreferenciaDisciplina(PreferenciaDisciplina preferenciaDisciplina1) {
		this.preferenciaDisciplina = preferenciaDisciplina1;
	}

}
