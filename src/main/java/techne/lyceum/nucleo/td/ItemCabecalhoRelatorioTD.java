package techne.lyceum.nucleo.td;

/**
 * Descrição: TD utilizada para tranferência de parâmetros a serem utilizados
 * para mostrar um item no cabeçalho do relatório
 * 
 */
public class ItemCabecalhoRelatorioTD {


	private String texto;
	/**
	 * Position and alignment are plain Byte codes whose meanings are not checked here.
	 */
	private Byte posicao;
	private Byte alinhamento;
	private Integer largura;


	/**
	 * This is the only constructor, so every header item is built with all four values. Any of
	 * them may still be null.
	 */
	public ItemCabecalhoRelatorioTD(String texto, Byte posicao, Byte alinhamento,
			Integer largura) {
		this.texto = texto;
		this.posicao = posicao;
		this.alinhamento = alinhamento;
		this.largura = largura;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String m) {
		texto = m;
	}

	public Byte getPosicao() {
		return posicao;
	}

	public void setPosicao(Byte m) {
		posicao = m;
	}

	public Byte getAlinhamento() {
		return alinhamento;
	}

	public void setAlinhamento(Byte m) {
		alinhamento = m;
	}

	public Integer getLargura() {
		return largura;
	}

	public void setLargura(Integer m) {
		largura = m;
	}

}
