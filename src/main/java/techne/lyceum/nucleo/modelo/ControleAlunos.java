/*
 * Entity for LY_CONTROLE_ALUNOS whose only state is its embedded id, so a row is identified by all
 * four column values together and holds nothing else.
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
@Table(name = "LY_CONTROLE_ALUNOS")
public class ControleAlunos implements Serializable {

	private static final long serialVersionUID = 1L;
	private ControleAlunosId id;

	public ControleAlunos() {
	}

	public ControleAlunos(ControleAlunosId id) {
		this.id = id;
	}

	@EmbeddedId

	@AttributeOverrides({ @AttributeOverride(name = "serialNumber", column = @Column(name = "SERIAL_NUMBER", nullable = false, length = 50)),
					@AttributeOverride(name = "cliente", column = @Column(name = "CLIENTE", nullable = false, length = 50)),
					@AttributeOverride(name = "dtAtingiuNumAlunos", column = @Column(name = "DT_ATINGIU_NUM_ALUNOS", nullable = false, length = 50)),
					@AttributeOverride(name = "numAlunos", column = @Column(name = "NUM_ALUNOS", nullable = false, length = 50)) })
	public ControleAlunosId getId() {
		return this.id;
	}

	public void setId(ControleAlunosId id) {
		this.id = id;
	}

}
