/*
 * Maps LY_OPCOES_VEST, where the whole row is its composite key OpcoesVestId: contest, course,
 * candidate and order. There are no other columns. CURSO_VEST is the only key column mapped
 * without nullable = false, which matches the OpcoesVestId constructor that leaves it null.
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
 * OpcoesVest representa a entidade OPCOES_VEST, gerando a tabela LY_OPCOES_VEST.
 */
@Entity
@Table(name = "LY_OPCOES_VEST")
public class OpcoesVest implements Serializable {
	
	/**
	 * Fixed serialization version for the entity.
	 */
	private static final long serialVersionUID = 1L;

	/**Atributos */
	private OpcoesVestId id;

	/**
	 * Construtor padrao.
	 */
	public OpcoesVest() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param id
	 */
	public OpcoesVest(OpcoesVestId id) {
		this.id = id;
	}

	/**
	 * The overrides fix the column names and lengths; CURSO_VEST is the only one left nullable.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", 
					nullable = false, length = 20)),
			@AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", 
					length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", 
					nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", 
					nullable = false, precision = 3, scale = 0)) })
	public OpcoesVestId getId() {
		return this.id;
	}

	/**
	 * @param id
	 */
	public void setId(OpcoesVestId id) {
		this.id = id;
	}
	
}
