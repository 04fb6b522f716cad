/*
 * Rejects saving a card credit record whose expiry month and year already lie before the current
 * month. The check runs on insert, and on update only when the expiry changed. The current date
 * comes from the injected ServicoData, and the check runs from the validarOperacao hook that the
 * base DAO calls.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCredCartaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoCredCartaoDAO")
public class ServicoCredCartaoDAOImpl extends ServicoCredCartaoDAOBase implements ServicoCredCartaoDAO
{
	/**
	 * Source of the current date and time, set once through the constructor.
	 */
	private ServicoData servicoData;

	@Autowired
	public ServicoCredCartaoDAOImpl(ServicoData servicoData)
	{
		this.servicoData = servicoData;
	}

	@Override
	protected void validarOperacao(Ly_cred_cartao entidadeVelha, Ly_cred_cartao entidadeNova, OperacaoDAO operacao)
	{
		// Year and month come from one reading, so they always belong to the same instant.
		Date dataAtual = servicoData.getDataHoraCorrenteDate();
		Short anoAtual = (short) DataUtil.getAno(dataAtual);
		Short mesAtual = (short) DataUtil.getMes(dataAtual);

		// On update the check is skipped when the stored record had no expiry month or year.
		// Operations other than update and insert pass unchecked.
		if (operacao == OperacaoDAO.ALTERACAO)
		{
			// na alteracao, so valida o vencimento caso o mes ou o ano da validade do cartao tenha sido alterado
			if (!Validacoes.ehNullOuVazio(entidadeVelha.getMes_validade()) && !Validacoes.ehNullOuVazio(entidadeVelha.getAno_validade()) &&
					(entidadeNova.isChanged("mes_validade") || entidadeNova.isChanged("ano_validade")))
			{

				// A card stays valid through its expiry month. In the same year, a current month
				// of 5 against an expiry month of 4 throws, while 5 against 5 passes. Any earlier
				// expiry year throws.
				if (anoAtual > entidadeNova.getAno_validade() ||
						(anoAtual.equals(entidadeNova.getAno_validade()) && mesAtual > entidadeNova.getMes_validade()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCredCartaoDAO.validacao.periodo.validade.cartao.expirado"));
				}
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// se criar um novo, o cartao nao pode estar expirado
			if (!Validacoes.ehNullOuVazio(entidadeNova.getMes_validade()) && !Validacoes.ehNullOuVazio(entidadeNova.getAno_validade()))
			{
				if (anoAtual > entidadeNova.getAno_validade() ||
						(anoAtual.equals(entidadeNova.getAno_validade()) && mesAtual > entidadeNova.getMes_validade()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoCredCartaoDAO.validacao.periodo.validade.cartao.expirado"));
				}
			}
		}
	}
}
