/*
 * Identifier class for Ly_plano_per_parc_aux, carrying the same six key properties as that
 * entity's @Id getters. The provider uses it to find and compare rows, so equals and hashCode
 * decide whether two keys denote the same row. Both methods read through the getters, so periodo,
 * and in hashCode also ano and parcela, are unboxed and must be set.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_plano_per_parc_auxId implements Serializable {

	private String sessao_id;
	private String resp;
	private Short ano;
	private Byte periodo;
	private String aluno;
	private Long parcela;

	/**
	 * JPA needs this no-argument constructor to create the key and populate it through the
	 * setters.
	 */
	public Ly_plano_per_parc_auxId() {}

    /**
     * periodo arrives as a primitive byte and is autoboxed into the Byte field, so a key built
     * here always has a non-null periodo.
     */
    public Ly_plano_per_parc_auxId(String sessao_id, String resp, Short ano,
			byte periodo, String aluno, Long parcela) {
		this.sessao_id = sessao_id;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.parcela = parcela;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessao_id() {
		return sessao_id;
	}

	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * Unboxes the Byte field. On an instance made with the no-argument constructor and no
	 * setPeriodo call, this getter throws NullPointerException, and so do equals and hashCode,
	 * which both call it.
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return periodo.byteValue();
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public Long getParcela() {
		return parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	@Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof techne.lyceum.nucleo.tabela.Ly_plano_per_parc_auxId) ) return false;
		 techne.lyceum.nucleo.tabela.Ly_plano_per_parc_auxId castOther = ( techne.lyceum.nucleo.tabela.Ly_plano_per_parc_auxId ) other; 
         
		 // Each reference property matches when both sides are the same reference, or both are
		 // non-null and equal, so two nulls count as equal. periodo is compared as a primitive
		 // byte.
		 return ( (this.getSessao_id()==castOther.getSessao_id()) || ( this.getSessao_id()!=null && castOther.getSessao_id()!=null && this.getSessao_id().equals(castOther.getSessao_id()) ) )
 && ( (this.getResp()==castOther.getResp()) || ( this.getResp()!=null && castOther.getResp()!=null && this.getResp().equals(castOther.getResp()) ) )
 && ( (this.getAno()==castOther.getAno()) || ( this.getAno()!=null && castOther.getAno()!=null && this.getAno().equals(castOther.getAno()) ) )
 && ( this.getPeriodo()==castOther.getPeriodo() )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getParcela()==castOther.getParcela()) || ( this.getParcela()!=null && castOther.getParcela()!=null && this.getParcela().equals(castOther.getParcela()) ) );
		}

	@Override
	public int hashCode() {
		 // Seeds with 17 and multiplies by 37 before adding each part. With sessao_id and resp
		 // both null, the value goes 17, then 37 * 17 = 629, then 37 * 629 = 23273, before ano is
		 // added. Later steps overflow int and simply wrap.
		 int result = 17;
		 
		 result = 37 * result + ( getSessao_id() == null ? 0 : this.getSessao_id().hashCode() );
		 result = 37 * result + ( getResp() == null ? 0 : this.getResp().hashCode() );
		 // ano and parcela are unboxed directly, so a null in either throws NullPointerException.
		 // parcela contributes only its low 32 bits through intValue.
		 result = 37 * result + this.getAno().shortValue();
		 result = 37 * result + (int) this.getPeriodo();
		 result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
		 result = 37 * result + this.getParcela().intValue();
		 return result;
	}

}
