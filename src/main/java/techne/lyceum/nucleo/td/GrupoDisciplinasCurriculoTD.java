package techne.lyceum.nucleo.td;

/**
 * Top Declaration utilizada para transferência dos dados contidos em um grupo
 * de disciplinas, informando a quantidade de Créditos, ou de Horas/Aula, própria
 * do currículo, e o quantidade de disciplinas cursadas
 *
 */

public class GrupoDisciplinasCurriculoTD {
	/**
	 * Primitive fields default to 0, so an unfilled group cannot be told apart from one where
	 * nothing was completed.
	 */
	private long quantidadeCumprida;
	/**
	 * The totals are double, so sums of fractional credits or hours may carry small rounding
	 * errors; round them before displaying or comparing.
	 */
	private double totalCreditoCumprido;
	private double horasAulaCumpridas;
	private double horasEstagioCumpridas;
	private double horasLabCumpridas;
    
	public long getQuantidadeCumprida() {
		return quantidadeCumprida;
	}
	public void setQuantidadeCumprida(long quantidade) {
		quantidadeCumprida = quantidade;
	}
	public double getTotalCreditoCumprido() {
		return totalCreditoCumprido;
	}
	public void setTotalCreditoCumprido(double totalCreditoCumprido) {
		this.totalCreditoCumprido = totalCreditoCumprido;
	}
	public double getHorasAulaCumpridas() {
		return horasAulaCumpridas;
	}
	public void setHorasAulaCumpridas(double horasAulaCumpridas) {
		this.horasAulaCumpridas = horasAulaCumpridas;
	}
	public double getHorasEstagioCumpridas() {
		return horasEstagioCumpridas;
	}
	public void setHorasEstagioCumpridas(double horasEstagioCumpridas) {
		this.horasEstagioCumpridas = horasEstagioCumpridas;
	}
	public double getHorasLabCumpridas() {
		return horasLabCumpridas;
	}
	public void setHorasLabCumpridas(double horasLabCumpridas) {
		this.horasLabCumpridas = horasLabCumpridas;
	}

}
