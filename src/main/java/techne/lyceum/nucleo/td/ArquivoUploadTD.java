/*
 * Carries one uploaded file between layers: its raw bytes, name, size, extension and type, plus
 * the upload it belongs to and an item number. It is a serializable bean with no logic, so the
 * size and name fields are not derived from the bytes.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

/**
 * Default Java serialization writes the whole byte array, so large files make serialized copies
 * large.
 */
public class ArquivoUploadTD implements Serializable {
  
  private String idAuxUpload;
  private String tipoUpload;
  private Long item;
  
  /**
   * The array is stored and returned by reference, so changing it through one holder is seen by
   * every holder.
   */
  private byte[] arquivo;
  private String nomeArquivo;
  /**
   * Kept apart from arquivo.length; nothing keeps the two in step.
   */
  private Long tamanhoArquivo;
  private String extensaoArquivo;
  private String tipoArquivo;
  
  private String identificacao;
  
  public String getIdAuxUpload() {
    return idAuxUpload;
  }
  public void setIdAuxUpload(String idAuxUpload) {
    this.idAuxUpload = idAuxUpload;
  }
  
  public String getTipoUpload() {
    return tipoUpload;
  }
  public void setTipoUpload(String tipoUpload) {
    this.tipoUpload = tipoUpload;
  }
  public Long getItem() {
    return item;
  }
  public void setItem(Long item) {
    this.item = item;
  }
  
  /**
   * Returns the same array that was set, not a copy.
   */
  public byte[] getArquivo() {
    return arquivo;
  }
  public void setArquivo(byte[] arquivo) {
    this.arquivo = arquivo;
  }
  public String getNomeArquivo() {
    return nomeArquivo;
  }
  public void setNomeArquivo(String nomeArquivo) {
    this.nomeArquivo = nomeArquivo;
  }
  public Long getTamanhoArquivo() {
    return tamanhoArquivo;
  }
  public void setTamanhoArquivo(Long tamanhoArquivo) {
    this.tamanhoArquivo = tamanhoArquivo;
  }
  public String getExtensaoArquivo() {
    return extensaoArquivo;
  }
  public void setExtensaoArquivo(String extensaoArquivo) {
    this.extensaoArquivo = extensaoArquivo;
  }
  public String getTipoArquivo() {
    return tipoArquivo;
  }
  public void setTipoArquivo(String tipoArquivo) {
    this.tipoArquivo = tipoArquivo;
  }
  public String getIdentificacao() {
    return identificacao;
  }
  public void setIdentificacao(String identificacao) {
    this.identificacao = identificacao;
  }
    
}
