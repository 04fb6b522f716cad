/*
 * Maps LY_OPCOES_VEST_TMP, built like LY_OPCOES_VEST: the row is only its four-part key
 * OpcoesVestTmpId. The difference is that CURSO_VEST is declared NOT NULL here, so every stored
 * row needs a course value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * OpcoesVestTmp representa a entidade OPCOES_VEST_TMP, gerando a tabela LY_OPCOES_VEST_TMP.
 */
@Entity
@Table(name = "LY_OPCOES_VEST_TMP")
public class OpcoesVestTmp implements Serializable {
	
	/**
	 * Fixed serialization version for the entity.
	 */
	private static final long serialVersionUID = 1L;

	/**Atributos */
	private OpcoesVestTmpId id;

	/**
	 * Construtor padrao.
	 */
	public OpcoesVestTmp() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param id
	 */
	public OpcoesVestTmp(OpcoesVestTmpId id) {
		this.id = id;
	}

	/**
	 * Unlike OpcoesVest, every overridden key column is required, CURSO_VEST included.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", 
					nullable = false, length = 20)),
			@AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", 
					nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", 
					nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", 
					nullable = false, precision = 3, scale = 0)) })
	public OpcoesVestTmpId getId() {
		return this.id;
	}

	/**
	 * @param id
	 */
	public void setId(OpcoesVestTmpId id) {
		this.id = id;
	}
	
}
