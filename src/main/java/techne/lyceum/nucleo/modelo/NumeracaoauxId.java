/*
 * Composite key embedded in a JPA entity, holding a machine name and a base value together with
 * three optional counters named primeiro, ultimo and utilizado. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes the values through these accessors. equals
 * and hashCode compare all five values, which makes every counter part of the key's identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NumeracaoauxId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String maquina;
	private long base;
	private Long primeiro;
	private Long ultimo;
	private Long utilizado;

	public NumeracaoauxId()
	{
	}

	/**
	 * Leaves the three counters null, so this key equals only another key whose counters are also
	 * null.
	 */
	public NumeracaoauxId(String maquina, long base)
	{
		this.maquina = maquina;
		this.base = base;
	}

	public NumeracaoauxId(String maquina, long base, Long primeiro, Long ultimo, Long utilizado)
	{
		this.maquina = maquina;
		this.base = base;
		this.primeiro = primeiro;
		this.ultimo = ultimo;
		this.utilizado = utilizado;
	}

	@Column(name = "MAQUINA", nullable = false, length = 20)
	public String getMaquina()
	{
		return this.maquina;
	}

	public void setMaquina(String maquina)
	{
		this.maquina = maquina;
	}

	@Column(name = "BASE", nullable = false, precision = 10, scale = 0)
	public long getBase()
	{
		return this.base;
	}

	public void setBase(long base)
	{
		this.base = base;
	}

	@Column(name = "PRIMEIRO", precision = 10, scale = 0)
	public Long getPrimeiro()
	{
		return this.primeiro;
	}

	public void setPrimeiro(Long primeiro)
	{
		this.primeiro = primeiro;
	}

	@Column(name = "ULTIMO", precision = 10, scale = 0)
	public Long getUltimo()
	{
		return this.ultimo;
	}

	public void setUltimo(Long ultimo)
	{
		this.ultimo = ultimo;
	}

	@Column(name = "UTILIZADO", precision = 10, scale = 0)
	public Long getUtilizado()
	{
		return this.utilizado;
	}

	public void setUtilizado(Long utilizado)
	{
		this.utilizado = utilizado;
	}

	/**
	 * Compares field by field: two nulls count as equal, a null against a value does not, and base
	 * is compared as a primitive. Because instanceof is used, an instance of a subclass can equal
	 * an instance of this class.
	 */
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof NumeracaoauxId))
			return false;
		NumeracaoauxId castOther = (NumeracaoauxId) other;

		return ((this.getMaquina() == castOther.getMaquina()) || (this.getMaquina() != null && castOther.getMaquina() != null && this.getMaquina().equals(castOther.getMaquina())))
				&& (this.getBase() == castOther.getBase()) && ((this.getPrimeiro() == castOther.getPrimeiro()) || (this.getPrimeiro() != null && castOther.getPrimeiro() != null && this.getPrimeiro().equals(castOther.getPrimeiro())))
				&& ((this.getUltimo() == castOther.getUltimo()) || (this.getUltimo() != null && castOther.getUltimo() != null && this.getUltimo().equals(castOther.getUltimo()))) && ((this.getUtilizado() == castOther.getUtilizado()) || (this.getUtilizado() != null && castOther.getUtilizado() != null && this.getUtilizado().equals(castOther.getUtilizado())));
	}

	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getMaquina() == null ? 0 : this.getMaquina().hashCode());
		// The cast keeps only the low 32 bits of base, so bases 1 and 4294967297 both add 1 here,
		// while equals still tells them apart.
		result = 37 * result + (int) this.getBase();
		result = 37 * result + (getPrimeiro() == null ? 0 : this.getPrimeiro().hashCode());
		result = 37 * result + (getUltimo() == null ? 0 : this.getUltimo().hashCode());
		result = 37 * result + (getUtilizado() == null ? 0 : this.getUtilizado().hashCode());
		return result;
	}

}
