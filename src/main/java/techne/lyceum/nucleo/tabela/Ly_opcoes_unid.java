/*
 * Maps LY_OPCOES_UNID, a table whose rows consist only of a composite key: a numeric chave and a
 * faculdade code, both held in the inherited Entidade store. @IdClass names Ly_opcoes_unidId as
 * the key type, and getPK builds one from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_opcoes_unidId.class)
@Table(name = "LY_OPCOES_UNID")
public class Ly_opcoes_unid extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Chave allows up to six digits, so 999999 passes and 1000000 fails.
	 */
	@Id
    @Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
    @NotNull
    @Digits(integer = 6, fraction = 0)
    public Integer getChave() 
    {
        return super.getInteger ("chave");
    }

    public void setChave (Integer chave) 
    {
        super.put ("chave", chave);
    }

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() 
    {
        return super.getString ("faculdade");
    }

    public void setFaculdade (String faculdade) 
    {
        super.put ("faculdade", faculdade);
    }

	/**
	 * A new key object is built on each call, so it reflects the values at that moment; a later
	 * setter call does not change a key that was already returned.
	 */
	@Transient
	@Override
	public Serializable getPK ()
	{
		Ly_opcoes_unidId pk = new Ly_opcoes_unidId ();
		pk.setChave (getChave ());
		pk.setFaculdade (getFaculdade ());
		return pk;
	}
}
