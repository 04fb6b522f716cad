/*
 * Exposes the TVDigitalON operations as a Spring service bean named tvdigitalON, handing every
 * call straight to an injected ServicoTVDigital with the same arguments and returning its result
 * unchanged. The injected reference is the class's only state, so the setter must run before any
 * method is used; Spring performs that injection when it creates the bean.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoTVDigital;

@Service("tvdigitalON")
public class TVDigitalONImpl implements TVDigitalON{

	/**
	 * Stays null until the Autowired setter runs; a call on an instance built outside Spring
	 * without that setter would throw NullPointerException.
	 */
	ServicoTVDigital servicoTVDigital;
	
	/**
	 * Setter injection lets the collaborator be replaced after construction, for example by a test
	 * that calls this method with its own ServicoTVDigital.
	 */
	@Autowired
	public void setServicoTVDigital(ServicoTVDigital servicoTVDigital) {
		this.servicoTVDigital = servicoTVDigital;
	}
	
	@Override
	public String confirmaPresenca(String cpf, String senha, Long idTarefa) {
		// Adds no checks of its own, so validation of the CPF, password and task id rests entirely
		// with ServicoTVDigital.
		return servicoTVDigital.confirmaPresenca(cpf, senha, idTarefa);
	}

	@Override
	public byte[] customizarAplicativo(Long idTarefa, Long idTemplate) {
		return servicoTVDigital.customizarAplicativo(idTarefa, idTemplate);
	}

	@Override
	public List<DataMap> listarDisciplinasFiltro(Short ano, Byte periodoLetivo) {
		return servicoTVDigital.listarDisciplinasFiltro(ano, periodoLetivo);
	}

	@Override
	public List<DataMap> listarCodTurmasFiltro(Short ano, Byte periodoLetivo, String codDisciplina) {
		return servicoTVDigital.listarCodTurmasFiltro(ano, periodoLetivo, codDisciplina);
	}

	@Override
	public List<DataMap> listarAgendas(Short ano, Byte periodo,
			String codDisciplina, String codTurma) {
		return servicoTVDigital.listarAgendas(ano, periodo, codDisciplina,codTurma);
	}

	@Override
	public List<DataMap> listarTemplates() {
		return servicoTVDigital.listarTemplates();
	}

	@Override
	public String alterarSenha(String cpf, String senha, String senhaConfere) {
		return servicoTVDigital.alterarSenha(cpf, senha, senhaConfere);
	}

	@Override
	public void cadastraTemplate(byte[] tmpArqHTML, String descricao) {
		servicoTVDigital.cadastraTemplate(tmpArqHTML, descricao);
	}

	@Override
	public DataMap obtemAplicativo(Long codAgenda, Long codTemplate) {
		return servicoTVDigital.obtemAplicativo(codAgenda, codTemplate);
	}
}
