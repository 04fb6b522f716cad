/*
 * Records occurrences on a background thread. run() passes a list of occurrence maps, a date, an
 * occurrence type, a description, the user and the process id to the person service. The fields
 * can be set through the seven-argument constructor or through the no-argument constructor plus
 * the setters. Whichever path is used, every field must be assigned before start(), since run()
 * reads them on the new thread.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.PessoaON;

public class ThreadOcorrencias extends Thread {
	private PessoaON pessoaON;
	private List<DataMap> listaOcorrencias;
	private Date data;
	private String tipoOcorrencia;
	private String descricao;
	private String usuario;
	private Long idProcesso;
	
	public PessoaON getPessoaON() {
		return pessoaON;
	}

	public void setPessoaON(PessoaON pessoaON) {
		this.pessoaON = pessoaON;
	}

	public List<DataMap> getListaOcorrencias() {
		return listaOcorrencias;
	}

	public void setListaOcorrencias(List<DataMap> listaOcorrencias) {
		this.listaOcorrencias = listaOcorrencias;
	}
	
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getTipoOcorrencia() {
		return tipoOcorrencia;
	}

	public void setTipoOcorrencia(String tipoOcorrencia) {
		this.tipoOcorrencia = tipoOcorrencia;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	public Long getIdProcesso() {
		return idProcesso;
	}

	public void setIdProcesso(Long idProcesso) {
		this.idProcesso = idProcesso;
	}

	public ThreadOcorrencias()
	{
		
	}
	
	public ThreadOcorrencias(PessoaON pessoaON, List<DataMap> listaOcorrencias, Date data, String tipoOcorrencia, String descricao, String usuario, Long idProcesso)
	{
		this.pessoaON = pessoaON;
		// The occurrence list is stored by reference, so the caller's later edits before or during
		// run() are seen by the service.
		this.listaOcorrencias = listaOcorrencias;
		this.data = data;
		this.tipoOcorrencia = tipoOcorrencia;
		this.descricao = descricao;
		this.usuario = usuario;
		this.idProcesso = idProcesso;
	}
	
	public void run()
	{
		// A Throwable from the service is caught and dropped, so the thread finishes without
		// reporting errors.
		try
		{
			pessoaON.executarProcessoOcorrencias(listaOcorrencias, data, tipoOcorrencia, descricao, usuario, idProcesso);
		}
		catch(Throwable e)
		{
			
		}
	}
}
