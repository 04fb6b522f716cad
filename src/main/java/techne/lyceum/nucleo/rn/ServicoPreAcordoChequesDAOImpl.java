/*
 * Stores and lists the cheques attached to a pre-agreement. insereChequesPreAcordo walks the
 * incoming payment cheques and checks each field in a fixed order. It rejects any cheque already
 * recorded in LY_LANC_CREDITO and copies the fields into a new Ly_pre_acordo_cheques, which it
 * hands to the inherited incluir. listar reads back the rows of one pre-agreement as typed
 * objects. Database access goes through the repository inherited from
 * ServicoPreAcordoChequesDAOBase.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPreAcordoChequesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cheques;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.util.Validacoes;

@Service("servicoPreAcordoChequesDAO")
public class ServicoPreAcordoChequesDAOImpl extends ServicoPreAcordoChequesDAOBase implements ServicoPreAcordoChequesDAO {

	@Override
	protected void validarOperacao(Ly_pre_acordo_cheques entidadeVelha, Ly_pre_acordo_cheques entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
		}
	}

	@Override
	public void insereChequesPreAcordo(List<PagamentoCobrancaChequeTD> cheques, Long preAcordo) {
		
		// The pre-agreement code is checked once for the whole batch. The list itself is not
		// checked, so a null list throws NullPointerException at the loop and an empty list
		// inserts nothing.
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		
		// Each cheque is validated and inserted before the next one is read. When a later cheque
		// fails, earlier ones have already been passed to incluir, and whether they persist
		// depends on the surrounding transaction.
		for (PagamentoCobrancaChequeTD cheque : cheques) {
            // The first failing check throws, so the message names only the first missing or bad
            // field, in this order: bank, agency, account, series, number, holder, document,
            // dates.
            if (Validacoes.ehNullOuVazio(cheque.getChequeBanco())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.banco"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeAgencia())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.agencia"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeContaBanco())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.conta"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeSerie())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.serie"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeNumero())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero"));
            }
             
            // Beyond being present, the number must pass ehNumerico before the holder checks run.
            if (!Validacoes.ehNumerico(cheque.getChequeNumero())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero.eh.numerico"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeTitular())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.titular"));
            }
             
            // At least one holder document is required: CPF alone, CNPJ alone, or both. Each one
            // given must then pass its own validator, so a valid CPF paired with an invalid CNPJ
            // is still rejected.
            if (Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.documento.titular"));
            }
             
            if (!Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && !Validacoes.validaCPF(cheque.getChequeCpfTitular())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cpf.titular.invalido"));
            }
             
            if (!Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular()) && !Validacoes.validaCnpj(cheque.getChequeCnpjTitular())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cnpj.titular.invalido"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeDataRecebimento())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.recebimento"));
            }
             
            if (Validacoes.ehNullOuVazio(cheque.getChequeDataPrevisaoDeposito())) {
                throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.previsao.deposito"));
            }
            // Both dates are known to be non-empty here. A receipt date later than the expected
            // deposit date is rejected; equal dates pass, since only compareTo > 0 throws.
            if (cheque.getChequeDataRecebimento().compareTo(cheque.getChequeDataPrevisaoDeposito()) > 0) {
                throw new LyceumException("Data de Recebimento posterior à Data de Previsão de Depósito!");
            }
            
            // Duplicate check: a cheque whose bank, agency, account, series and number already
            // appear together in LY_LANC_CREDITO is refused, whatever its holder or value.
            String sql =
                    "SELECT 1 " +
                     "FROM LY_LANC_CREDITO " +
                     "WHERE BANCO = :banco " +
                             "AND AGENCIA = :agencia " +
                             " AND CONTA_BANCO = :conta " +
                             " AND SERIE = :serie " +
                             "AND NUMERO = :numero ";
            
            Map<String, Object> params = new HashMap<>();
            params.put("banco", cheque.getChequeBanco());
            params.put("agencia", cheque.getChequeAgencia());
            params.put("conta", cheque.getChequeContaBanco());
            params.put("serie", cheque.getChequeSerie());
            params.put("numero", cheque.getChequeNumero());
            
            if (getRepositorio().existeRegistroSql(sql, params)) {
                throw new LyceumException("Este cheque já está associado à outro pagamento.");
            }
			
            
            Ly_pre_acordo_cheques chequeInserir = new Ly_pre_acordo_cheques();
            chequeInserir.setPre_acordo(preAcordo);
            // The instalment is read by the key PARCELA rather than a typed getter, so it is
            // whatever the caller stored under that key.
            chequeInserir.setParcela(cheque.getLong("PARCELA"));
            chequeInserir.setValor(cheque.getChequeValor());
            chequeInserir.setBanco(cheque.getChequeBanco());
            chequeInserir.setAgencia(cheque.getChequeAgencia());
            chequeInserir.setConta_banco(cheque.getChequeContaBanco());
            chequeInserir.setSerie(cheque.getChequeSerie());
            chequeInserir.setNumero(cheque.getChequeNumero());
            chequeInserir.setResp(cheque.getChequeResponsavel());
            chequeInserir.setTitular(cheque.getChequeTitular());
            chequeInserir.setCpf_titular(cheque.getChequeCpfTitular());
            chequeInserir.setCgc_titular(cheque.getChequeCnpjTitular());
            chequeInserir.setDt_receb(cheque.getChequeDataRecebimento());
            chequeInserir.setDt_prev_dep(cheque.getChequeDataPrevisaoDeposito());
            chequeInserir.setCmc7(cheque.getChequeCMC7());
            chequeInserir.setCamara(cheque.getChequeCamara());
            chequeInserir.setC1(cheque.getChequeC1());
            chequeInserir.setC2(cheque.getChequeC2());
            chequeInserir.setC3(cheque.getChequeC3());
            
            // The row is written through the inherited incluir, not by direct SQL.
            this.incluir(chequeInserir);
		}
	}

	@Override
	public List<Ly_pre_acordo_cheques> listar(Long preAcordo) {
		
		// Returns every cheque row of the pre-agreement mapped onto Ly_pre_acordo_cheques. There
		// is no ORDER BY, so row order is up to the database.
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT * ");
		sql.append("from Ly_pre_acordo_cheques ");
		sql.append("where pre_acordo = :preAcordo ");
		
		DataMap params = new DataMap();
		params.put("preAcordo", preAcordo);
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_pre_acordo_cheques.class);
	}

}
