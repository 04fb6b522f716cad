/*
 * Spring service for Ly_alerta_relac alerts. validarOperacao stamps the creation and change times
 * from the injected ServicoData and rejects an end date before the start date. listarAlertas
 * returns one person's alerts whatever their dates. listarAlertasRelacionados also includes alerts
 * of people linked in either direction through LY_RELACIONAMENTO_PESSOA, limited to those in
 * effect today.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoAlertaRelacDAOBase;
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;
import techne.lyceum.util.Validacoes;

@Service("servicoAlertaRelacDAO")
public class ServicoAlertaRelacDAOImpl extends ServicoAlertaRelacDAOBase implements ServicoAlertaRelacDAO {

	/**
	 * Supplies the current date and time used for data_criacao and data_alteracao.
	 */
	@Autowired
	ServicoData servicoData;
	
	@Override
	protected void validarOperacao(Ly_alerta_relac entidadeVelha, Ly_alerta_relac entidadeNova, OperacaoDAO operacao) {
		
		if(OperacaoDAO.ALTERACAO.equals(operacao)){
			// The timestamp is set before the date check, so the entity is already changed even
			// when the check then throws.
			entidadeNova.setData_alteracao(servicoData.getDataHoraCorrenteDate());
			// End equal to start is allowed. If either date is missing, the check is skipped.
			if (entidadeNova.getData_fim() != null
					&& entidadeNova.getData_ini() != null
					&& entidadeNova.getData_fim().compareTo(entidadeNova.getData_ini()) < 0) {
				throw new LyceumException(Mensagem.get("ServicoAlertaRelacDAO.data.fim.menor.data.inicio"));
			}
		}
		if(OperacaoDAO.INSERCAO.equals(operacao)){
			// Insert sets both timestamps. Update refreshes only data_alteracao.
			entidadeNova.setData_criacao(servicoData.getDataHoraCorrenteDate());
			entidadeNova.setData_alteracao(servicoData.getDataHoraCorrenteDate());
			
			if (entidadeNova.getData_fim() != null
					&& entidadeNova.getData_ini() != null
					&& entidadeNova.getData_fim().compareTo(entidadeNova.getData_ini()) < 0) {
				throw new LyceumException(Mensagem.get("ServicoAlertaRelacDAO.data.fim.menor.data.inicio"));
			}
		}
		
	}

	@Override
	public List<Ly_alerta_relac> listarAlertas(Long pessoa) {
		// A null person code is rejected before querying.
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		StringBuilder sql = new StringBuilder(
				"SELECT * from Ly_alerta_relac where pessoa = :pessoa ");
		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_alerta_relac.class);
	}

	@Override
	public List<Ly_alerta_relac> listarAlertasRelacionados(Long pessoa) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		StringBuilder sql = new StringBuilder(
				"select ar.*, p.NOME_COMPL from LY_ALERTA_RELAC ar "
				+ "inner join LY_PESSOA p  on ar.pessoa = p.PESSOA "
				+ " WHERE (ar.pessoa = :pessoa  or ar.pessoa in (select r.PESSOA_PAPEL from LY_RELACIONAMENTO_PESSOA r where r.PESSOA = :pessoa) "
				+ " or ar.pessoa in (select r.PESSOA from LY_RELACIONAMENTO_PESSOA r where r.PESSOA_PAPEL = :pessoa)) "
				+ " and ar.data_ini <= DATEADD(DAY, 0, DATEDIFF(DAY, 0, GETDATE())) "
				+ " and (ar.data_fim >= DATEADD(DAY, 0, DATEDIFF(DAY, 0, GETDATE())) or ar.data_fim is null) ");
		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_alerta_relac.class);
	}
}
