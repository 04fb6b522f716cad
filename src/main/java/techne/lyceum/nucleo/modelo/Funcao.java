/*
 * Maps one row of LY_FUNCAO, keyed by the FUNCAO string, as a JPA entity with fourteen string
 * columns and ten lazily loaded one-to-many collections of entities that refer back to it through
 * their own funcao property. The persistence provider builds instances with the no-argument
 * constructor and fills them through the annotated getters and setters, while application code can
 * also use the key-only or the full constructor. The collections are the inverse side of each
 * link, so the foreign keys are stored only by the referencing entities. equals and hashCode work
 * only on the fourteen columns.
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
@Table(name = "LY_FUNCAO")
public class Funcao implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key value. Changing it through setFuncao also changes the results of equals and
	 * hashCode.
	 */
	private String funcao;
	private String descricao;
	private String funcaobb;
	private String tipo;
	/**
	 * campo01 to campo10 are mapped to CAMPO_01 to CAMPO_10, each limited to 20 characters, and
	 * are handled the same way throughout.
	 */
	private String campo01;
	private String campo02;
	private String campo03;
	private String campo04;
	private String campo05;
	private String campo06;
	private String campo07;
	private String campo08;
	private String campo09;
	private String campo10;

	// Relationships
	private Set<Auxturmaserie> auxturmaseries = new HashSet<Auxturmaserie>(0);
	/**
	 * Like the set above, each collection starts as an empty HashSet with initial capacity 0, so a
	 * new instance returns an empty set rather than null until a setter or the full constructor
	 * replaces it.
	 */
	private Set<HistestagioEmpresa> histestagioEmpresas = new HashSet<HistestagioEmpresa>(0);
	private Set<ValorGlp> valorGlps = new HashSet<ValorGlp>(0);
	private Set<EstagioEmpresa> estagioEmpresas = new HashSet<EstagioEmpresa>(0);
	private Set<Lotacao> lotacaos = new HashSet<Lotacao>(0);
	private Set<ChCategoria> chCategorias = new HashSet<ChCategoria>(0);
	private Set<ResponsavelCurso> responsavelCursos = new HashSet<ResponsavelCurso>(0);
	private Set<DocenteFuncaoGlp> docenteFuncaoGlps = new HashSet<DocenteFuncaoGlp>(0);
	private Set<PadacesFuncao> padacesFuncaos = new HashSet<PadacesFuncao>(0);
	private Set<ConveniadaContatos> conveniadasContatos = new HashSet<ConveniadaContatos>(0);

	/**
	 * Needed by JPA, which instantiates the entity before filling it. All columns start null and
	 * all collections start empty.
	 */
	public Funcao() {
	}

	/**
	 * Sets only the key. The other columns stay null and the collections stay empty, which is
	 * enough to stand in as a reference when another entity's funcao link is set.
	 */
	public Funcao(String funcao) {
		this.funcao = funcao;
	}

	/**
	 * The given sets are stored as they are, not copied, so later changes by the caller show up
	 * here and a null argument leaves that collection null. conveniadasContatos is not a parameter
	 * and keeps its empty initial set.
	 */
	public Funcao(String funcao, String descricao, String funcaobb,
			String tipo, String campo01, String campo02, String campo03,
			String campo04, String campo05, String campo06, String campo07,
			String campo08, String campo09, String campo10,
			Set<Auxturmaserie> auxturmaseries,
			Set<HistestagioEmpresa> histestagioEmpresas,
			Set<ValorGlp> valorGlps, Set<EstagioEmpresa> estagioEmpresas,
			Set<Lotacao> lotacaos, Set<ChCategoria> chCategorias,
			Set<ResponsavelCurso> responsavelCursos,
			Set<DocenteFuncaoGlp> docenteFuncaoGlps,
			Set<PadacesFuncao> padacesFuncaos) {
		this.funcao = funcao;
		this.descricao = descricao;
		this.funcaobb = funcaobb;
		this.tipo = tipo;
		this.campo01 = campo01;
		this.campo02 = campo02;
		this.campo03 = campo03;
		this.campo04 = campo04;
		this.campo05 = campo05;
		this.campo06 = campo06;
		this.campo07 = campo07;
		this.campo08 = campo08;
		this.campo09 = campo09;
		this.campo10 = campo10;
		this.auxturmaseries = auxturmaseries;
		this.histestagioEmpresas = histestagioEmpresas;
		this.valorGlps = valorGlps;
		this.estagioEmpresas = estagioEmpresas;
		this.lotacaos = lotacaos;
		this.chCategorias = chCategorias;
		this.responsavelCursos = responsavelCursos;
		this.docenteFuncaoGlps = docenteFuncaoGlps;
		this.padacesFuncaos = padacesFuncaos;
	}

	@Id
	@Column(name = "FUNCAO", unique = true, nullable = false, length = 20)
	public String getFuncao() {
		return this.funcao;
	}

	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "FUNCAOBB", length = 50)
	public String getFuncaobb() {
		return this.funcaobb;
	}

	public void setFuncaobb(String funcaobb) {
		this.funcaobb = funcaobb;
	}

	@Column(name = "TIPO", length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CAMPO_01", length = 20)
	public String getCampo01() {
		return this.campo01;
	}

	public void setCampo01(String campo01) {
		this.campo01 = campo01;
	}

	@Column(name = "CAMPO_02", length = 20)
	public String getCampo02() {
		return this.campo02;
	}

	public void setCampo02(String campo02) {
		this.campo02 = campo02;
	}

	@Column(name = "CAMPO_03", length = 20)
	public String getCampo03() {
		return this.campo03;
	}

	public void setCampo03(String campo03) {
		this.campo03 = campo03;
	}

	@Column(name = "CAMPO_04", length = 20)
	public String getCampo04() {
		return this.campo04;
	}

	public void setCampo04(String campo04) {
		this.campo04 = campo04;
	}

	@Column(name = "CAMPO_05", length = 20)
	public String getCampo05() {
		return this.campo05;
	}

	public void setCampo05(String campo05) {
		this.campo05 = campo05;
	}

	@Column(name = "CAMPO_06", length = 20)
	public String getCampo06() {
		return this.campo06;
	}

	public void setCampo06(String campo06) {
		this.campo06 = campo06;
	}

	@Column(name = "CAMPO_07", length = 20)
	public String getCampo07() {
		return this.campo07;
	}

	public void setCampo07(String campo07) {
		this.campo07 = campo07;
	}

	@Column(name = "CAMPO_08", length = 20)
	public String getCampo08() {
		return this.campo08;
	}

	public void setCampo08(String campo08) {
		this.campo08 = campo08;
	}

	@Column(name = "CAMPO_09", length = 20)
	public String getCampo09() {
		return this.campo09;
	}

	public void setCampo09(String campo09) {
		this.campo09 = campo09;
	}

	@Column(name = "CAMPO_10", length = 20)
	public String getCampo10() {
		return this.campo10;
	}

	public void setCampo10(String campo10) {
		this.campo10 = campo10;
	}

	/**
	 * mappedBy = "funcao" makes Auxturmaserie the owning side. Adding to or removing from this set
	 * alone writes nothing to the database; the element's own funcao property must be set for the
	 * link to be stored. The same holds for every collection below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<Auxturmaserie> getAuxturmaseries() {
		return this.auxturmaseries;
	}

	/**
	 * Replaces the reference outright. The caller's set becomes this entity's collection without
	 * copying.
	 */
	public void setAuxturmaseries(Set<Auxturmaserie> auxturmaseries) {
		this.auxturmaseries = auxturmaseries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<HistestagioEmpresa> getHistestagioEmpresas() {
		return this.histestagioEmpresas;
	}

	public void setHistestagioEmpresas(
			Set<HistestagioEmpresa> histestagioEmpresas) {
		this.histestagioEmpresas = histestagioEmpresas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<ValorGlp> getValorGlps() {
		return this.valorGlps;
	}

	public void setValorGlps(Set<ValorGlp> valorGlps) {
		this.valorGlps = valorGlps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<EstagioEmpresa> getEstagioEmpresas() {
		return this.estagioEmpresas;
	}

	public void setEstagioEmpresas(Set<EstagioEmpresa> estagioEmpresas) {
		this.estagioEmpresas = estagioEmpresas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<Lotacao> getLotacaos() {
		return this.lotacaos;
	}

	public void setLotacaos(Set<Lotacao> lotacaos) {
		this.lotacaos = lotacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<ChCategoria> getChCategorias() {
		return this.chCategorias;
	}

	public void setChCategorias(Set<ChCategoria> chCategorias) {
		this.chCategorias = chCategorias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<ResponsavelCurso> getResponsavelCursos() {
		return this.responsavelCursos;
	}

	public void setResponsavelCursos(Set<ResponsavelCurso> responsavelCursos) {
		this.responsavelCursos = responsavelCursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<DocenteFuncaoGlp> getDocenteFuncaoGlps() {
		return this.docenteFuncaoGlps;
	}

	public void setDocenteFuncaoGlps(Set<DocenteFuncaoGlp> docenteFuncaoGlps) {
		this.docenteFuncaoGlps = docenteFuncaoGlps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<PadacesFuncao> getPadacesFuncaos() {
		return this.padacesFuncaos;
	}

	public void setPadacesFuncaos(Set<PadacesFuncao> padacesFuncaos) {
		this.padacesFuncaos = padacesFuncaos;
	}
	
	/**
	 * Follows the same inverse, lazy pattern as the other collections and needs a funcao property
	 * on ConveniadaContatos. The full constructor does not set it.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "funcao")
	public Set<ConveniadaContatos> getConveniadasContatos() {
		return this.conveniadasContatos;
	}

	public void setConveniadasContatos(Set<ConveniadaContatos> conveniadasContatos) {
		this.conveniadasContatos = conveniadasContatos;
	}
	
	/**
	 * Mixes every column, the same fields equals compares, so equal objects get equal hashes. The
	 * lazy relationship sets are left out, so hashing never loads them and works after the session
	 * has closed. A field added to one method must be added to the other. A null field contributes
	 * 0. For example, with campo01 null the first step gives 31 * 1 + 0 = 31. Products wrap around
	 * on int overflow. The value depends on mutable fields. A Funcao changed while it sits in a
	 * hash-based collection can no longer be found there.
	 */
	@Override
	public int hashCode() {
	
	   // Field order matters here. Each earlier step is multiplied by 31 again at every later
	   // step, so swapping the values of two fields usually changes the hash. The order matches
	   // the field order in equals.
	   final int prime = 31;
	   int result = 1;
	   
	   result = prime * result + ( (this.campo01 == null) ? 0 : this.campo01.hashCode() );
	   result = prime * result + ( (this.campo02 == null) ? 0 : this.campo02.hashCode() );
	   result = prime * result + ( (this.campo03 == null) ? 0 : this.campo03.hashCode() );
	   result = prime * result + ( (this.campo04 == null) ? 0 : this.campo04.hashCode() );
	   result = prime * result + ( (this.campo05 == null) ? 0 : this.campo05.hashCode() );
	   result = prime * result + ( (this.campo06 == null) ? 0 : this.campo06.hashCode() );
	   result = prime * result + ( (this.campo07 == null) ? 0 : this.campo07.hashCode() );
	   result = prime * result + ( (this.campo08 == null) ? 0 : this.campo08.hashCode() );
	   result = prime * result + ( (this.campo09 == null) ? 0 : this.campo09.hashCode() );
	   result = prime * result + ( (this.campo10 == null) ? 0 : this.campo10.hashCode() );
	   result = prime * result + ( (this.descricao == null) ? 0 : this.descricao.hashCode() );
	   result = prime * result + ( (this.funcao == null) ? 0 : this.funcao.hashCode() );
	   result = prime * result + ( (this.funcaobb == null) ? 0 : this.funcaobb.hashCode() );
	   result = prime * result + ( (this.tipo == null) ? 0 : this.tipo.hashCode() );
	       
	   return result;
	}

	/**
	 * Two instances are equal only when every column matches, with null matching only null. The
	 * lazy relationship sets are not compared, for the reason given at hashCode. Because
	 * of the exact-class check, an instance of any subclass never equals a plain Funcao, even with
	 * identical fields.
	 */
	@Override
	public boolean equals(Object obj) {
		
	   // Identity shortcut that skips the fourteen field comparisons when both references are the
	   // same object.
	   if ( this == obj )
	        return true;
	   if ( obj == null )
	        return false;
	   if ( getClass() != obj.getClass() )    
	   	    return false;

	   // The cast cannot fail because the exact-class check above has passed.
	   Funcao other = (Funcao) obj;

	   // Each block below returns false at the first field that differs. Strings are compared with
	   // String.equals, so "Abc" and "abc" are unequal.
	   if ( this.campo01 == null ) {
	       if ( other.campo01 != null )
	            return false;
	   	   } 
	   else if ( !this.campo01.equals( other.campo01 ) )
	        return false;
	   
	   if ( this.campo02 == null ) {
	       if ( other.campo02 != null )
	            return false;
	   	   } 
	   else if ( !this.campo02.equals( other.campo02) )
	        return false;
	   
	   if ( this.campo03 == null ) {
	       if ( other.campo03 != null )
	            return false;
	   	   } 
	   else if ( !this.campo03.equals( other.campo03 ) )
	        return false;
	   
	   if ( this.campo04 == null ) {
	       if ( other.campo04 != null )
	            return false;
	   	   } 
	   else if ( !this.campo04.equals( other.campo04 ) )
	        return false;
	   
	   if ( this.campo05 == null ) {
	       if ( other.campo05 != null )
	            return false;
	   	   } 
	   else if ( !this.campo05.equals( other.campo05 ) )
	        return false;
	   
	   if ( this.campo06 == null ) {
	       if ( other.campo06 != null )
	            return false;
	   	   } 
	   else if ( !this.campo06.equals( other.campo06 ) )
	        return false;
	   
	   if ( this.campo07 == null ) {
	       if ( other.campo07 != null )
	            return false;
	   	   } 
	   else if ( !this.campo07.equals( other.campo07 ) )
	        return false;
	   
	   if ( this.campo08 == null ) {
	       if ( other.campo08 != null )
	            return false;
	   	   } 
	   else if ( !this.campo08.equals( other.campo08 ) )
	        return false;
	   
	   if ( this.campo09 == null ) {
	       if ( other.campo09 != null )
	            return false;
	   	   } 
	   else if ( !this.campo09.equals( other.campo09 ) )
	        return false;
	   
	   if ( this.campo10 == null ) {
	       if ( other.campo10 != null )
	            return false;
	   	   } 
	   else if ( !this.campo10.equals( other.campo10 ) )
	        return false;
	   
	   if ( this.descricao == null ) {
	       if ( other.descricao != null )
	            return false;
	   	   } 
	   else if ( !this.descricao.equals( other.descricao ) )
	        return false;
	   
	   // The primary key gets no priority. Two objects with the same FUNCAO but a different
	   // description are unequal.
	   if ( this.funcao == null ) {
	       if ( other.funcao != null )
	            return false;
	   	   } 
	   else if ( !this.funcao.equals( other.funcao ) )
	        return false;
	   
	   if ( this.funcaobb == null ) {
	       if ( other.funcaobb != null )
	            return false;
	   	   } 
	   else if ( !this.funcaobb.equals( other.funcaobb ) )
	        return false;
	   
	   if ( this.tipo == null ) {
	       if ( other.tipo != null )
	            return false;
	   	   } 
	   else if ( !this.tipo.equals( other.tipo ) )
	        return false;
	   
	   
	   // Reached only after all fourteen columns have matched.
	   return true;
	   
	}
}
