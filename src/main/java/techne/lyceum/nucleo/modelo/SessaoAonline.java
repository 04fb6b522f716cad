/*
 * Entity for LY_SESSAO_AONLINE, identified by a 40-character string in the ID column, holding a
 * timestamp and the set of ItemSessaoAonline rows that refer to it.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_SESSAO_AONLINE")
public class SessaoAonline {

   private String codSessao;
   private Date data;
   /**
    * Starts as an empty set, so getItens returns null only after setItens(null).
    */
   private Set<ItemSessaoAonline> itens = new HashSet<>();

   @Id
   @Column(name = "ID", unique = true, nullable = false, length = 40)
   public String getCodSessao() {
      return this.codSessao;
   }

   public void setCodSessao(String codSessao) {
      this.codSessao = codSessao;
   }

   @Column(name = "DATA")
   @Temporal(TemporalType.TIMESTAMP)
   public Date getData() {
      return this.data;
   }

   public void setData(Date data) {
      this.data = data;
   }

   /**
    * mappedBy makes the item's sessao property the owner, so adding to this set alone writes
    * nothing; each item must point at this session.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "sessao")
   public Set<ItemSessaoAonline> getItens() {
      return this.itens;
   }

   public void setItens(Set<ItemSessaoAonline> itens) {
      this.itens = itens;
   }

}
