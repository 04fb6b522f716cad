/*
 * Entity for LY_SIT_DETALHE_MATRICULA, keyed by a detail-status code and carrying an optional
 * SIT_LYCEUM value, a required one-character PADRAO flag, and the inverse sides of the links from
 * HistoricoMatriculas and PreMatricula. Both collections are lazy and mapped by each child's
 * sitDetalheMatricula property, so the children's references decide what is stored, not these
 * sets.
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
@Table(name = "LY_SIT_DETALHE_MATRICULA")
public class SitDetalheMatricula implements Serializable {

   private static final long serialVersionUID = 1L;
   private String sitDetalhe;
   private String sitLyceum;
   private char padrao;
   private Set<HistoricoMatriculas> historicoMatriculas = new HashSet<>(0);
   private Set<PreMatricula> preMatriculas = new HashSet<>(0);

   public SitDetalheMatricula() {
   }

   public SitDetalheMatricula(String sitDetalhe, char padrao) {
      this.sitDetalhe = sitDetalhe;
      this.padrao = padrao;
   }

   /**
    * Stores the given sets as they are, so passing null replaces the empty defaults and the
    * getters then return null.
    */
   public SitDetalheMatricula(String sitDetalhe, String sitLyceum,
           char padrao, Set<HistoricoMatriculas> historicoMatriculas, Set<PreMatricula> preMatriculas) {
      this.sitDetalhe = sitDetalhe;
      this.sitLyceum = sitLyceum;
      this.padrao = padrao;
      this.historicoMatriculas = historicoMatriculas;
      this.preMatriculas = preMatriculas;
   }

   @Id
   @Column(name = "SIT_DETALHE", unique = true, nullable = false, length = 50)
   public String getSitDetalhe() {
      return this.sitDetalhe;
   }

   public void setSitDetalhe(String sitDetalhe) {
      this.sitDetalhe = sitDetalhe;
   }

   @Column(name = "SIT_LYCEUM", length = 50)
   public String getSitLyceum() {
      return this.sitLyceum;
   }

   public void setSitLyceum(String sitLyceum) {
      this.sitLyceum = sitLyceum;
   }

   @Column(name = "PADRAO", nullable = false, length = 1)
   public char getPadrao() {
      return this.padrao;
   }

   public void setPadrao(char padrao) {
      this.padrao = padrao;
   }

   /**
    * Because the mapping annotations are on getters, the provider names this property after the
    * getter, historicoMatriculass, and queries must use that spelling.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "sitDetalheMatricula")
   public Set<HistoricoMatriculas> getHistoricoMatriculass() {
      return this.historicoMatriculas;
   }

   public void setHistoricoMatriculass(
           Set<HistoricoMatriculas> historicoMatriculas) {
      this.historicoMatriculas = historicoMatriculas;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "sitDetalheMatricula")
   public Set<PreMatricula> getPreMatriculas() {
      return preMatriculas;
   }

   public void setPreMatriculas(Set<PreMatricula> preMatriculas) {
      this.preMatriculas = preMatriculas;
   }

}
