/*
 * Maps a lookup row, keyed by a string code of up to 40 characters, to a JPA entity with a
 * required description and three required one-character flags. The annotations sit on the getters,
 * so the provider uses property access. Two lazy inverse sets list the Ocorrencia and
 * PadacesTipoOcorrencia rows whose tipoOcorrencia property points at this row, and those elements
 * own the foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TIPO_OCORRENCIA")
public class TipoOcorrencia implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoOcorrencia;
	private String descricao;
	private char mostraDol;
	private char mostraAol;
	private char mostraCol;
	private Set<Ocorrencia> ocorrencias = new HashSet<Ocorrencia>(0);
	private Set<PadacesTipoOcorrencia> padacesTipoOcorrencias = new HashSet<PadacesTipoOcorrencia>(
			0);

	public TipoOcorrencia() {
	}

	/**
	 * Sets only the key, the description and mostraDol. mostraAol and mostraCol keep the char
	 * default until their setters run, and both collections stay empty.
	 */
	public TipoOcorrencia(String tipoOcorrencia, String descricao, char mostraDol) {
		this.tipoOcorrencia = tipoOcorrencia;
		this.descricao = descricao;
		this.mostraDol = mostraDol;
	}

	/**
	 * This constructor also leaves mostraAol and mostraCol at the char default. The two sets
	 * passed in replace the empty defaults as given, including null.
	 */
	public TipoOcorrencia(String tipoOcorrencia, String descricao,
			char mostraDol, Set<Ocorrencia> ocorrencias,
			Set<PadacesTipoOcorrencia> padacesTipoOcorrencias) {
		this.tipoOcorrencia = tipoOcorrencia;
		this.descricao = descricao;
		this.mostraDol = mostraDol;
		this.ocorrencias = ocorrencias;
		this.padacesTipoOcorrencias = padacesTipoOcorrencias;
	}

	@Id
	@Column(name = "TIPO_OCORRENCIA", unique = true, nullable = false, length = 40)
	public String getTipoOcorrencia() {
		return this.tipoOcorrencia;
	}

	public void setTipoOcorrencia(String tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 180)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "MOSTRA_DOL", nullable = false, length = 1)
	public char getMostraDol() {
		return this.mostraDol;
	}

	public void setMostraDol(char mostraDol) {
		this.mostraDol = mostraDol;
	}
	
	@Column(name = "MOSTRA_AOL", nullable = false, length = 1)
	public char getMostraAol() {
		return mostraAol;
	}

	public void setMostraAol(char mostraAol) {
		this.mostraAol = mostraAol;
	}
	
	@Column(name = "MOSTRA_COL", nullable = false, length = 1)
	public char getMostraCol() {
		return mostraCol;
	}

	public void setMostraCol(char mostraCol) {
		this.mostraCol = mostraCol;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoOcorrencia")
	public Set<Ocorrencia> getOcorrencias() {
		return this.ocorrencias;
	}

	public void setOcorrencias(Set<Ocorrencia> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoOcorrencia")
	public Set<PadacesTipoOcorrencia> getPadacesTipoOcorrencias() {
		return this.padacesTipoOcorrencias;
	}

	public void setPadacesTipoOcorrencias(
			Set<PadacesTipoOcorrencia> padacesTipoOcorrencias) {
		this.padacesTipoOcorrencias = padacesTipoOcorrencias;
	}

}
