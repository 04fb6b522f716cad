/*
 * Entity for LY_SMS_BATCH, one row per text message, holding its key, batch number, generation
 * time, message type, phone number, person number, text and a one-character sent flag. Every
 * column is declared not null, and no generated value is mapped for the key, so callers set chave
 * before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_SMS_BATCH")
public class SmsBatch implements Serializable {

   private static final long serialVersionUID = 1L;
   /**
    * Primitive long, so an unset key is 0; two unsaved instances left at 0 would claim the same
    * key.
    */
   private long chave;
   /**
    * Not unique, so many rows may carry the same LOTE value.
    */
   private long lote;
   private Date dataGeracao;
   private String tipoMensagem;
   private String celular;
   /**
    * Stored as a plain ten-digit number rather than an association, so no entity is loaded or
    * checked through it.
    */
   private long pessoa;
   private String mensagem;
   private char enviada;

   public SmsBatch() {
   }

   public SmsBatch(long chave, long lote, Date dataGeracao,
           String tipoMensagem, String celular, long pessoa, String mensagem,
           char enviada) {
      this.chave = chave;
      this.lote = lote;
      this.dataGeracao = dataGeracao;
      this.tipoMensagem = tipoMensagem;
      this.celular = celular;
      this.pessoa = pessoa;
      this.mensagem = mensagem;
      this.enviada = enviada;
   }

   @Id
   @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
   public long getChave() {
      return this.chave;
   }

   public void setChave(long chave) {
      this.chave = chave;
   }

   @Column(name = "LOTE", nullable = false, precision = 10, scale = 0)
   public long getLote() {
      return this.lote;
   }

   public void setLote(long lote) {
      this.lote = lote;
   }

   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "DATA_GERACAO", nullable = false, length = 23)
   public Date getDataGeracao() {
      return this.dataGeracao;
   }

   public void setDataGeracao(Date dataGeracao) {
      this.dataGeracao = dataGeracao;
   }

   @Column(name = "TIPO_MENSAGEM", nullable = false, length = 15)
   public String getTipoMensagem() {
      return this.tipoMensagem;
   }

   public void setTipoMensagem(String tipoMensagem) {
      this.tipoMensagem = tipoMensagem;
   }

   @Column(name = "CELULAR", nullable = false, length = 30)
   public String getCelular() {
      return this.celular;
   }

   public void setCelular(String celular) {
      this.celular = celular;
   }

   @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
   public long getPessoa() {
      return this.pessoa;
   }

   public void setPessoa(long pessoa) {
      this.pessoa = pessoa;
   }

   /**
    * No length is given, so the column size comes from the provider's default or the existing
    * schema.
    */
   @Column(name = "MENSAGEM", nullable = false)
   public String getMensagem() {
      return this.mensagem;
   }

   public void setMensagem(String mensagem) {
      this.mensagem = mensagem;
   }

   @Column(name = "ENVIADA", nullable = false, length = 1)
   public char getEnviada() {
      return this.enviada;
   }

   public void setEnviada(char enviada) {
      this.enviada = enviada;
   }

}
