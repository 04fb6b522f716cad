/*
 * Entity that stores two binary images per physical unit in LY_UNIDADE_FISICA_IMAGEM and shares
 * its primary key with UnidadeFisica. Hibernate's "foreign" generator copies the key from the
 * unidadeFisica property when the row is saved. That association must therefore be set before
 * persisting, and unidadeFis does not need to be assigned by hand.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_UNIDADE_FISICA_IMAGEM")
public class UnidadeFisicaImagem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidadeFis;
	private UnidadeFisica unidadeFisica;
	private byte[] fotoFachada;
	private byte[] plantaBaixa;

	public UnidadeFisicaImagem() {
	}

	/**
	 * Leaves unidadeFis null; the generator fills it from the given unit when the entity is saved.
	 */
	public UnidadeFisicaImagem(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	public UnidadeFisicaImagem(UnidadeFisica unidadeFisica, byte[] fotoFachada,
			byte[] plantaBaixa) {
		this.unidadeFisica = unidadeFisica;
		this.fotoFachada = fotoFachada;
		this.plantaBaixa = plantaBaixa;
	}

	/**
	 * The "property" parameter names the association whose identifier becomes this entity's key.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "unidadeFisica"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "UNIDADE_FIS", unique = true, nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	/**
	 * Joined through this table's primary key rather than a separate foreign-key column, so a row
	 * can exist only for a unit whose key equals UNIDADE_FIS.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Stored exactly as the array given; no length is declared, and a null leaves the column
	 * empty.
	 */
	@Column(name = "FOTO_FACHADA")
	public byte[] getFotoFachada() {
		return this.fotoFachada;
	}

	public void setFotoFachada(byte[] fotoFachada) {
		this.fotoFachada = fotoFachada;
	}

	@Column(name = "PLANTA_BAIXA")
	public byte[] getPlantaBaixa() {
		return this.plantaBaixa;
	}

	public void setPlantaBaixa(byte[] plantaBaixa) {
		this.plantaBaixa = plantaBaixa;
	}

}
