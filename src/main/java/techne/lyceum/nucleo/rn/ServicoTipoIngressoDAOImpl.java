/*
 * Guards the three basic entry types, Vestibular, Transferencia and Outros. An update may not
 * change their code, and removing one is refused; both raise a localized message. The class also
 * lists entry types by code and fetches one by code.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoTipoIngressoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;
import techne.lyceum.util.Validacoes;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ingresso.
 */
@Service("servicoTipoIngressoDAO")
public class ServicoTipoIngressoDAOImpl extends ServicoTipoIngressoDAOBase implements ServicoTipoIngressoDAO
{
	@Override
	protected void validarOperacao (Ly_tipo_ingresso entidadeVelha, Ly_tipo_ingresso entidadeNova,
			OperacaoDAO operacao)
	{
		// Only a code change on a basic row throws, so its other fields may still be edited. For
		// example, old Vestibular with new Vestibular passes, and old Vestibular with new Enem
		// throws. Other codes can be changed freely.
		if (operacao.equals(OperacaoDAO.ALTERACAO))
		{
          if ((entidadeVelha.getTipo_ingresso().equals("Vestibular") || entidadeVelha.getTipo_ingresso().equals("Transferencia") || entidadeVelha.getTipo_ingresso().equals("Outros")) && !entidadeVelha.getTipo_ingresso().equals(entidadeNova.getTipo_ingresso()) )
              throw new LyceumException(MensagemLyceum.get("ServicoTipoIngressoDAO.validaOperacao.tipo.basico.nao.pode.ser.alterado"));
		}

		if (operacao.equals(OperacaoDAO.REMOCAO))
		{
			// Removal is judged on the stored row only. The match is exact and case-sensitive, so
			// "vestibular" can be removed. Inserts skip both checks.
			if ((entidadeVelha.getTipo_ingresso().equals("Vestibular") || entidadeVelha.getTipo_ingresso().equals("Transferencia") || entidadeVelha.getTipo_ingresso().equals("Outros")))
              throw new LyceumException(MensagemLyceum.get("ServicoTipoIngressoDAO.validaOperacao.tipo.basico.nao.pode.ser.removido"));
		}
	}

	@Override
	public List<Ly_tipo_ingresso> listar ()
	{
		// Ordering by the code gives a stable alphabetical list.
		final String sql = "SELECT * FROM LY_TIPO_INGRESSO ORDER BY TIPO_INGRESSO";
		return this.getRepositorio().buscarSQLDTO(sql, Ly_tipo_ingresso.class);
	}

	@Override
	public Ly_tipo_ingresso obter (String tipoIngresso)
	{
		// The code goes through the mandatory-field check before the lookup.
		Validacoes.validarCampoObrigatorio(tipoIngresso, "Tipo de Ingresso");
		Map<String,Object> params = new HashMap<>();
		params.put("tipoIngresso", tipoIngresso);
		final String sql = "SELECT * FROM LY_TIPO_INGRESSO where TIPO_INGRESSO = :tipoIngresso ";
		return this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_tipo_ingresso.class);
	}
}
