/*
 * Holds one attachment of a batch e-mail as map entries: id, name, size, extension, type and the
 * raw file bytes.
 */
package techne.lyceum.nucleo.td;

public class EmailLoteAnexoTD extends DTOBase {

	/**
	 * The only constructor puts all six keys at once, so every instance carries each entry, even
	 * when an argument is null.
	 */
	public EmailLoteAnexoTD(Integer idAnexo, String nome, Long tamanho, String extensao, String tipo, byte[] arquivo) {
		put("idAnexo", idAnexo);
		put("nome", nome);
		put("tamanho", tamanho);
		put("extensao", extensao);
		put("tipo", tipo);
		put("arquivo", arquivo);
	}

	public Integer getIDAnexo() {
		return getInteger("idAnexo");
	}
	public void setIDAnexo(Integer idAnexo) {
		put("idAnexo", idAnexo);
	}

	public String getNome() {
		return getString("nome");
	}
	public void setNome(String nome) {
		put("nome", nome);
	}

	public Long getTamanho() {
		return getLong("tamanho");
	}
	public void setTamanho(Long tamanho) {
		put("tamanho", tamanho);
	}

	public String getExtensao() {
		return getString("extensao");
	}
	public void setExtensao(String extensao) {
		put("extensao", extensao);
	}

	public String getTipo() {
		return getString("tipo");
	}
	public void setTipo(String tipo) {
		put("tipo", tipo);
	}

	/**
	 * Anything stored under arquivo that is not a byte array makes this cast throw
	 * ClassCastException.
	 */
	public byte[] getArquivo() {
		return (byte[]) get("arquivo");
	}
	public void setArquivo(byte[] arquivo) {
		put("arquivo", arquivo);
	}

}
