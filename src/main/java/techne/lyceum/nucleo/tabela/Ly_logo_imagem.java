/*
 * Maps one LY_LOGO_IMAGEM row holding image bytes, a link_logo text and a nome, all stored in the
 * keyed Entidade storage. The row is keyed by a database-generated chave, which getPK returns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LOGO_IMAGEM")
public class Ly_logo_imagem
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
   @Digits(integer = 10, fraction = 0)
   public Long getChave() {
      return super.getLong("chave");
   }

   public void setChave(Long chave) {
      super.put("chave", chave);
   }

   /**
    * This is the only getter in the class that uses the untyped get and a cast. Any value other
    * than a byte array stored under imagem_logo would throw ClassCastException here, though this
    * class's setter stores only byte[] or null. A null value casts to null without error.
    */
   @Column(name = "IMAGEM_LOGO")
   public byte[] getImagem_logo() {
      return (byte[]) super.get("imagem_logo");
   }

   public void setImagem_logo(byte[] imagem_logo) {
      super.put("imagem_logo", imagem_logo);
   }

   /**
    * link_logo and nome are both optional, with up to 100 characters each.
    */
   @Column(name = "LINK_LOGO", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getLink_logo() {
      return super.getString("link_logo");
   }

   public void setLink_logo(String link_logo) {
      super.put("link_logo", link_logo);
   }

   @Column(name = "NOME", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getNome() {
      return super.getString("nome");
   }

   public void setNome(String nome) {
      super.put("nome", nome);
   }

   @Transient
   public Serializable getPK() {
      return getChave();
   }
}
