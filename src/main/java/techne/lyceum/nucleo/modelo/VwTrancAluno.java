/*
 * Maps rows of VW_TRANC_ALUNO to a JPA entity whose whole identity is the embedded VwTrancAlunoId.
 * Every mapped column lives in that key, so the entity has no other state of its own.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "VW_TRANC_ALUNO")
public class VwTrancAluno implements Serializable {

	private static final long serialVersionUID = 1L;

	private VwTrancAlunoId id;

	public VwTrancAluno() {
	}

	public VwTrancAluno(VwTrancAlunoId id) {
		this.id = id;
	}

	/**
	 * The annotations sit on the getter, so JPA uses property access here. The overrides bind all
	 * six key fields to their columns. Only ALUNO, ANO_TRANC and SEM_TRANC are declared non-null,
	 * so the three dates may be null inside an identity.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)), @AttributeOverride(name = "anoTranc", column = @Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semTranc", column = @Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0)), @AttributeOverride(name = "dtTranc", column = @Column(name = "DT_TRANC", length = 23)),
			@AttributeOverride(name = "dtInicioPer", column = @Column(name = "DT_INICIO_PER", length = 23)), @AttributeOverride(name = "dtFimPer", column = @Column(name = "DT_FIM_PER", length = 23)) })
	public VwTrancAlunoId getId() {
		return this.id;
	}

	public void setId(VwTrancAlunoId id) {
		this.id = id;
	}

}
