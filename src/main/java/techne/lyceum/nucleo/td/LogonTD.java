/*
 * Holds a user's logon data: the full name, the senhaTac and habTac values with a description,
 * whether the password was changed, and a screen pattern. equals and hashCode both use the same
 * five String and Boolean fields and leave out padraoDeTela. Two logons that differ only in their
 * screen pattern therefore count as equal and hash alike. Because both methods use the same
 * fields, they stay consistent when LogonTD is used as a hash key.
 */
package techne.lyceum.nucleo.td;

import techne.cronos.PadTela;

/**
 * Armazena:<br/>
 * O nomeCompleto do usuário;<br/>
 * A senha de acesso ao sistema e o tac.
 */
public class LogonTD
{
    private String nomeCompleto;
    private String senhaTac;
    private String habTac;
	private String descrHabTac;
	private Boolean senhaAlterada;
	/**
	 * Not included in equals or hashCode.
	 */
	private PadTela padraoDeTela;
	
    public PadTela getPadraoDeTela() {
		return padraoDeTela;
	}
	public void setPadraoDeTela(PadTela padTela) {
		this.padraoDeTela = padTela;
	}
	public String getNomeCompleto() {
        return nomeCompleto;
    }
    public void setNomeCompleto(String nomeCompleto) {
        this.nomeCompleto = nomeCompleto;
    }
    public String getSenhaTac() {
        return senhaTac;
    }
    public void setSenhaTac(String senhaTac) {
        this.senhaTac = senhaTac;
    }
    public String getHabTac() {
        return habTac;
    }
    
    public void setHabTac(String habTac) {
        this.habTac = habTac;
    }
    public String getDescrHabTac() {
        return descrHabTac;
    }
    
    public void setDescrHabTac(String descrHabTac) {
        this.descrHabTac = descrHabTac;
    }
    public Boolean getSenhaAlterada() {
        return senhaAlterada;
    }
    public void setSenhaAlterada(Boolean senhaAlterada) {
        this.senhaAlterada = senhaAlterada;
    }
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Each field is folded in as 31 * result plus its hash, or plus 0 when it is null. With
		// all five fields null the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((descrHabTac == null) ? 0 : descrHabTac.hashCode());
		result = prime * result + ((habTac == null) ? 0 : habTac.hashCode());
		result = prime * result
				+ ((nomeCompleto == null) ? 0 : nomeCompleto.hashCode());
		result = prime * result
				+ ((senhaAlterada == null) ? 0 : senhaAlterada.hashCode());
		result = prime * result
				+ ((senhaTac == null) ? 0 : senhaTac.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a
		// LogonTD even when all compared fields match.
		if (getClass() != obj.getClass())
			return false;
		LogonTD other = (LogonTD) obj;
		// For each field, two nulls match, a null against a non-null does not, and otherwise the
		// field's equals decides; the first mismatch returns false.
		if (descrHabTac == null) {
			if (other.descrHabTac != null)
				return false;
		} else if (!descrHabTac.equals(other.descrHabTac))
			return false;
		if (habTac == null) {
			if (other.habTac != null)
				return false;
		} else if (!habTac.equals(other.habTac))
			return false;
		if (nomeCompleto == null) {
			if (other.nomeCompleto != null)
				return false;
		} else if (!nomeCompleto.equals(other.nomeCompleto))
			return false;
		if (senhaAlterada == null) {
			if (other.senhaAlterada != null)
				return false;
		} else if (!senhaAlterada.equals(other.senhaAlterada))
			return false;
		if (senhaTac == null) {
			if (other.senhaTac != null)
				return false;
		} else if (!senhaTac.equals(other.senhaTac))
			return false;
		return true;
	}

    
    
}
