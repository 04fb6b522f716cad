/*
 * Validates LY_NOTA_PROMISSORIA entities and calls optional pre and post stored procedures for
 * insert, update and delete, on top of the generic stored-procedure DAO it extends. The overridden
 * validarCampos, validarPrimaryKey and validarForeignKey take an old entity, a new entity and an
 * operation. They throw a LyceumException on the first rule that fails, with its text resolved by
 * getErrorMessage. The six execute methods return null when their procedure is absent; otherwise
 * they bind one or two rows in the column order of getDefinicaoColunas and return the error text
 * from slot 1. The pre-insert, pre-update and pre-delete calls copy the procedure's values back
 * into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_nota_promissoria;

/**
 * Simples DAO para a classe Notapromissoria
 */
public abstract class ServicoNotaPromissoriaDAOBase extends
		ServicoDAOSP<Ly_nota_promissoria>
{

	/**
	 * retornando o nome atual da tabela da entidade Ly_nota_promissoria.
	 *
	 * @return String contendo o nome da tabela
	 */
	public String getTabela()
	{
		// Returns a fixed upper-case literal on every call. The six stored procedure names further
		// down embed the same table name as literal text rather than building it from this method,
		// so renaming the table means changing both places.
		return "LY_NOTA_PROMISSORIA";
	}

	/**
	 * retornando a lista de colunas da tabela LY_NOTA_PROMISSORIA
	 *
	 * @return List<DataMap> contendo nome, tipo e tamanho de cada coluna.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// A fresh list is built on each call, so a caller that changes it does not affect later
		// calls. It holds 41 entries whose order is the slot order of the stored procedure calls
		// below. The column at position k, counting from 1, is bound to slot k + 1, and in the
		// update procedures the new value of that column goes to slot k + 42. Moving or inserting
		// an entry here means renumbering every execute method.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each entry is a DataMap with three keys: nomeColuna holds the column name, tipoColuna
		// the domain type name and tamanhoColuna the size as a boxed int. For NOTA_PROMISSORIA the
		// size 10 equals the limit validarTamanhoCampos applies to the decimal text of the key,
		// and the column is bound as NUMERIC in slot 2.
		DataMap nota_promissoria = new DataMap();
		nota_promissoria.put("nomeColuna", "NOTA_PROMISSORIA");
		nota_promissoria.put("tipoColuna", "T_NUMERO");
		nota_promissoria.put("tamanhoColuna", 10);
		listaColunas.add(nota_promissoria);

		// MOTIVO_CANCEL_NP is optional. validarNull does not require it, validarTamanhoCampos
		// limits it to 20 characters, and validarForeignKeyFkLyNotaMotivoCaLyMotiv looks it up in
		// LY_MOTIVO_CANCEL_NP only when it is set.
		DataMap motivo_cancel_np = new DataMap();
		motivo_cancel_np.put("nomeColuna", "MOTIVO_CANCEL_NP");
		motivo_cancel_np.put("tipoColuna", "T_CODIGO");
		motivo_cancel_np.put("tamanhoColuna", 20);
		listaColunas.add(motivo_cancel_np);

		// COBRANCA is numeric like the key and is bound as NUMERIC in slot 4. It is required by
		// validarNull, limited to 10 characters of decimal text and checked against LY_COBRANCA.
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);

		// OUTRA_FACULDADE is required by validarNull, limited to 20 characters, and checked
		// against LY_INSTITUICAO.OUTRA_FACULDADE on insert and on an update that changes it.
		DataMap outra_faculdade = new DataMap();
		outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
		outra_faculdade.put("tipoColuna", "T_CODIGO");
		outra_faculdade.put("tamanhoColuna", 20);
		listaColunas.add(outra_faculdade);

		// ACORDO_JUDICIAL has size 1. validarTamanhoCampos rejects anything longer than one
		// character, validarNull requires it, and the procedure calls register its slot as CHAR
		// rather than VARCHAR.
		DataMap acordo_judicial = new DataMap();
		acordo_judicial.put("nomeColuna", "ACORDO_JUDICIAL");
		acordo_judicial.put("tipoColuna", "T_SIMNAO");
		acordo_judicial.put("tamanhoColuna", 1);
		listaColunas.add(acordo_judicial);

		// EMITENTE is the last required text column in list order. It allows up to 50 characters,
		// the size shared by every T_ALFAMEDIUM column in this list.
		DataMap emitente = new DataMap();
		emitente.put("nomeColuna", "EMITENTE");
		emitente.put("tipoColuna", "T_ALFAMEDIUM");
		emitente.put("tamanhoColuna", 50);
		listaColunas.add(emitente);

		// CPF and CGC are optional. Their sizes 14 and 19 are the exact maximum lengths
		// validarTamanhoCampos enforces for them, and this class does not check the format of
		// either value.
		DataMap cpf = new DataMap();
		cpf.put("nomeColuna", "CPF");
		cpf.put("tipoColuna", "T_CPF");
		cpf.put("tamanhoColuna", 14);
		listaColunas.add(cpf);

		DataMap cgc = new DataMap();
		cgc.put("nomeColuna", "CGC");
		cgc.put("tipoColuna", "T_CGC");
		cgc.put("tamanhoColuna", 19);
		listaColunas.add(cgc);

		DataMap endereco = new DataMap();
		endereco.put("nomeColuna", "ENDERECO");
		endereco.put("tipoColuna", "T_ALFAMEDIUM");
		endereco.put("tamanhoColuna", 50);
		listaColunas.add(endereco);

		// Every T_ALFASMALL column here (END_NUM, RG_TEST1, RG_TEST2 and AVAL_END_NUM) has size
		// 15, matching its length check in validarTamanhoCampos.
		DataMap end_num = new DataMap();
		end_num.put("nomeColuna", "END_NUM");
		end_num.put("tipoColuna", "T_ALFASMALL");
		end_num.put("tamanhoColuna", 15);
		listaColunas.add(end_num);

		DataMap end_compl = new DataMap();
		end_compl.put("nomeColuna", "END_COMPL");
		end_compl.put("tipoColuna", "T_ALFAMEDIUM");
		end_compl.put("tamanhoColuna", 50);
		listaColunas.add(end_compl);

		DataMap bairro = new DataMap();
		bairro.put("nomeColuna", "BAIRRO");
		bairro.put("tipoColuna", "T_ALFAMEDIUM");
		bairro.put("tamanhoColuna", 50);
		listaColunas.add(bairro);

		// END_MUNICIPIO and AVAL_END_MUNICIPIO are T_CODIGO with size 20, like MOTIVO_CANCEL_NP
		// and OUTRA_FACULDADE. Unlike those two, they are not looked up in any other table by this
		// class.
		DataMap end_municipio = new DataMap();
		end_municipio.put("nomeColuna", "END_MUNICIPIO");
		end_municipio.put("tipoColuna", "T_CODIGO");
		end_municipio.put("tamanhoColuna", 20);
		listaColunas.add(end_municipio);

		// CEP and AVAL_CEP both have size 9, which is the maximum string length
		// validarTamanhoCampos accepts for them.
		DataMap cep = new DataMap();
		cep.put("nomeColuna", "CEP");
		cep.put("tipoColuna", "T_CEP");
		cep.put("tamanhoColuna", 9);
		listaColunas.add(cep);

		// For the three T_DECIMAL_MEDIO columns (VALOR, VL_ENC_ADVOC and VL_HOR_ADVOC), size 10 is
		// a digit count rather than a character count. validarTamanhoCampos compares it with the
		// precision of the value after rounding to two decimal places. The procedures bind these
		// columns with setBigDecimal and register them as DECIMAL.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);

		// The nine T_DATA columns all list size 23, yet no date is length-checked. Only
		// DATA_RECEBIMENTO and DT_VENC are required by validarNull, and dates reach the procedures
		// as timestamps.
		DataMap data_recebimento = new DataMap();
		data_recebimento.put("nomeColuna", "DATA_RECEBIMENTO");
		data_recebimento.put("tipoColuna", "T_DATA");
		data_recebimento.put("tamanhoColuna", 23);
		listaColunas.add(data_recebimento);

		DataMap dt_venc = new DataMap();
		dt_venc.put("nomeColuna", "DT_VENC");
		dt_venc.put("tipoColuna", "T_DATA");
		dt_venc.put("tamanhoColuna", 23);
		listaColunas.add(dt_venc);

		DataMap data_custodia = new DataMap();
		data_custodia.put("nomeColuna", "DATA_CUSTODIA");
		data_custodia.put("tipoColuna", "T_DATA");
		data_custodia.put("tamanhoColuna", 23);
		listaColunas.add(data_custodia);

		DataMap data_pagamento = new DataMap();
		data_pagamento.put("nomeColuna", "DATA_PAGAMENTO");
		data_pagamento.put("tipoColuna", "T_DATA");
		data_pagamento.put("tamanhoColuna", 23);
		listaColunas.add(data_pagamento);

		DataMap data_devolucao = new DataMap();
		data_devolucao.put("nomeColuna", "DATA_DEVOLUCAO");
		data_devolucao.put("tipoColuna", "T_DATA");
		data_devolucao.put("tamanhoColuna", 23);
		listaColunas.add(data_devolucao);

		DataMap data_envio_protesto = new DataMap();
		data_envio_protesto.put("nomeColuna", "DATA_ENVIO_PROTESTO");
		data_envio_protesto.put("tipoColuna", "T_DATA");
		data_envio_protesto.put("tamanhoColuna", 23);
		listaColunas.add(data_envio_protesto);

		DataMap data_renegociacao = new DataMap();
		data_renegociacao.put("nomeColuna", "DATA_RENEGOCIACAO");
		data_renegociacao.put("tipoColuna", "T_DATA");
		data_renegociacao.put("tamanhoColuna", 23);
		listaColunas.add(data_renegociacao);

		DataMap data_juridico = new DataMap();
		data_juridico.put("nomeColuna", "DATA_JURIDICO");
		data_juridico.put("tipoColuna", "T_DATA");
		data_juridico.put("tamanhoColuna", 23);
		listaColunas.add(data_juridico);

		DataMap observacao = new DataMap();
		observacao.put("nomeColuna", "OBSERVACAO");
		observacao.put("tipoColuna", "T_ALFAMEDIUM");
		observacao.put("tamanhoColuna", 50);
		listaColunas.add(observacao);

		// DT_CANC sits after OBSERVACAO rather than with the other dates, so its slot is 26,
		// between two text slots. The slot numbers follow this list, not a grouping by type.
		DataMap dt_canc = new DataMap();
		dt_canc.put("nomeColuna", "DT_CANC");
		dt_canc.put("tipoColuna", "T_DATA");
		dt_canc.put("tamanhoColuna", 23);
		listaColunas.add(dt_canc);

		// From AVALISTAFIADOR to AVAL_CEP every column is optional text. Each appears only in
		// validarTamanhoCampos, never in validarNull or in a foreign key check.
		DataMap avalistafiador = new DataMap();
		avalistafiador.put("nomeColuna", "AVALISTAFIADOR");
		avalistafiador.put("tipoColuna", "T_ALFAMEDIUM");
		avalistafiador.put("tamanhoColuna", 50);
		listaColunas.add(avalistafiador);

		DataMap cpf_avalfiad = new DataMap();
		cpf_avalfiad.put("nomeColuna", "CPF_AVALFIAD");
		cpf_avalfiad.put("tipoColuna", "T_CPF");
		cpf_avalfiad.put("tamanhoColuna", 14);
		listaColunas.add(cpf_avalfiad);

		DataMap testemunha1 = new DataMap();
		testemunha1.put("nomeColuna", "TESTEMUNHA1");
		testemunha1.put("tipoColuna", "T_ALFAMEDIUM");
		testemunha1.put("tamanhoColuna", 50);
		listaColunas.add(testemunha1);

		DataMap rg_test1 = new DataMap();
		rg_test1.put("nomeColuna", "RG_TEST1");
		rg_test1.put("tipoColuna", "T_ALFASMALL");
		rg_test1.put("tamanhoColuna", 15);
		listaColunas.add(rg_test1);

		DataMap testemunha2 = new DataMap();
		testemunha2.put("nomeColuna", "TESTEMUNHA2");
		testemunha2.put("tipoColuna", "T_ALFAMEDIUM");
		testemunha2.put("tamanhoColuna", 50);
		listaColunas.add(testemunha2);

		DataMap rg_test2 = new DataMap();
		rg_test2.put("nomeColuna", "RG_TEST2");
		rg_test2.put("tipoColuna", "T_ALFASMALL");
		rg_test2.put("tamanhoColuna", 15);
		listaColunas.add(rg_test2);

		DataMap num_processo = new DataMap();
		num_processo.put("nomeColuna", "NUM_PROCESSO");
		num_processo.put("tipoColuna", "T_ALFAMEDIUM");
		num_processo.put("tamanhoColuna", 50);
		listaColunas.add(num_processo);

		DataMap vara = new DataMap();
		vara.put("nomeColuna", "VARA");
		vara.put("tipoColuna", "T_ALFAMEDIUM");
		vara.put("tamanhoColuna", 50);
		listaColunas.add(vara);

		DataMap aval_endereco = new DataMap();
		aval_endereco.put("nomeColuna", "AVAL_ENDERECO");
		aval_endereco.put("tipoColuna", "T_ALFAMEDIUM");
		aval_endereco.put("tamanhoColuna", 50);
		listaColunas.add(aval_endereco);

		DataMap aval_end_num = new DataMap();
		aval_end_num.put("nomeColuna", "AVAL_END_NUM");
		aval_end_num.put("tipoColuna", "T_ALFASMALL");
		aval_end_num.put("tamanhoColuna", 15);
		listaColunas.add(aval_end_num);

		DataMap aval_end_compl = new DataMap();
		aval_end_compl.put("nomeColuna", "AVAL_END_COMPL");
		aval_end_compl.put("tipoColuna", "T_ALFAMEDIUM");
		aval_end_compl.put("tamanhoColuna", 50);
		listaColunas.add(aval_end_compl);

		DataMap aval_bairro = new DataMap();
		aval_bairro.put("nomeColuna", "AVAL_BAIRRO");
		aval_bairro.put("tipoColuna", "T_ALFAMEDIUM");
		aval_bairro.put("tamanhoColuna", 50);
		listaColunas.add(aval_bairro);

		DataMap aval_end_municipio = new DataMap();
		aval_end_municipio.put("nomeColuna", "AVAL_END_MUNICIPIO");
		aval_end_municipio.put("tipoColuna", "T_CODIGO");
		aval_end_municipio.put("tamanhoColuna", 20);
		listaColunas.add(aval_end_municipio);

		DataMap aval_cep = new DataMap();
		aval_cep.put("nomeColuna", "AVAL_CEP");
		aval_cep.put("tipoColuna", "T_CEP");
		aval_cep.put("tamanhoColuna", 9);
		listaColunas.add(aval_cep);

		// VL_ENC_ADVOC and VL_HOR_ADVOC close the list. They take slots 41 and 42, or 82 and 83
		// for the new row in the update procedures.
		DataMap vl_enc_advoc = new DataMap();
		vl_enc_advoc.put("nomeColuna", "VL_ENC_ADVOC");
		vl_enc_advoc.put("tipoColuna", "T_DECIMAL_MEDIO");
		vl_enc_advoc.put("tamanhoColuna", 10);
		listaColunas.add(vl_enc_advoc);

		DataMap vl_hor_advoc = new DataMap();
		vl_hor_advoc.put("nomeColuna", "VL_HOR_ADVOC");
		vl_hor_advoc.put("tipoColuna", "T_DECIMAL_MEDIO");
		vl_hor_advoc.put("tamanhoColuna", 10);
		listaColunas.add(vl_hor_advoc);

		// The returned list has exactly 41 entries, one per bound column. Slot 1 of each procedure
		// call, the error text, has no entry here.
		return listaColunas;
	}

	/**
	 * Localizar mensagem.
	 *
	 * @param chave
	 * @return String
	 */
	public String getErrorMessage(String chave)
	{
		// Each branch follows one pattern: it asks MensagemLyceum for the key and uses that text
		// only when it differs from the key, which this code reads as a found entry. Otherwise it
		// returns the Portuguese fallback written in the branch. chave must not be null, because
		// equals is called on it first. On a hit the catalogue is queried twice, once to compare
		// and once to return.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.nota_promissoria.nao.informado"))
		{
			// When the catalogue returns the key itself, this comparison is false and the fallback
			// sentence on the following return line is used instead.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo nota_promissoria não informado.";
		}
		// Keys with tamanho are raised by validarTamanhoCampos, and keys ending in nao.informado
		// are raised by validarNull. Each fallback message names the field by its lower-case
		// column name.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.nota_promissoria.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nota_promissoria não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.motivo_cancel_np.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo motivo_cancel_np não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.cobranca.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo cobranca não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cobranca.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cobranca não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.outra_faculdade.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo outra_faculdade não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.outra_faculdade.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo outra_faculdade não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.acordo_judicial.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo acordo_judicial não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.acordo_judicial.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo acordo_judicial não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.emitente.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo emitente não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.emitente.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo emitente não permitido.";
		}
		// Optional fields such as cpf have only a tamanho key, since validarNull never asks for
		// them.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cpf.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cpf não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cgc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cgc não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.endereco.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo endereco não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_num.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo end_num não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_compl.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo end_compl não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.bairro.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo bairro não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_municipio.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo end_municipio não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cep.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cep não permitido.";
		}
		// validarTamanhoCampos raises this tamanho key when VALOR, rounded to two places with
		// trailing zeros stripped, has more than 10 digits.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.valor.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.precisao.campo.valor.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor não permitido.";
		}
		// data_recebimento and dt_venc are the only dates with a nao.informado key, matching the
		// two date checks in validarNull.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.data_recebimento.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo data_recebimento não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.campo.dt_venc.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo dt_venc não informado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.observacao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo observacao não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.avalistafiador.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo avalistafiador não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cpf_avalfiad não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.testemunha1.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo testemunha1 não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.rg_test1.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo rg_test1 não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.testemunha2.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo testemunha2 não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.rg_test2.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo rg_test2 não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.num_processo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo num_processo não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vara.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo vara não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_endereco.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_endereco não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_num.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_end_num não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_compl.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_end_compl não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_bairro.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_bairro não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_municipio.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_end_municipio não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_cep.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo aval_cep não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vl_enc_advoc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo vl_enc_advoc não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.precisao.campo.vl_enc_advoc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo vl_enc_advoc não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vl_hor_advoc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo vl_hor_advoc não permitido.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.precisao.campo.vl_hor_advoc.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo vl_hor_advoc não permitido.";
		}
		// The remaining keys serve the existence checks. nao.cadastrado comes from
		// validarPrimaryKey, and the insercao and alteracao pairs come from the three foreign key
		// checks, which build the key by inserting the lowercased operation text.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.notapromissoria.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "NotaPromissoria não cadastrado.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.notapromissoria.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "NotaPromissoria já cadastrado.";
		}
		// The insercao and alteracao keys of each pair differ only in the operation word. A
		// foreign key check on insert builds the first and on update the second.
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Instituicao associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Instituicao associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe Cobranca associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe Cobranca associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.insercao.nao.permitida.nao.existe.motivocancelnp.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe MotivoCancelNp associado a NotaPromissoria.";
		}
		if (chave.equals("lyceum.ly_nota_promissoria.cadastro.alteracao.nao.permitida.nao.existe.motivocancelnp.associado.a.notapromissoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe MotivoCancelNp associado a NotaPromissoria.";
		}
		// A key that matches no branch is returned unchanged, so the caller gets the raw key as
		// message text rather than null. The catalogue is not consulted for such a key.
		return chave;
	}

	/**
	 * Valida os campos obrigatórios da entidade.
	 *
	 * @param entidade, objeto para validar
	 * @param validaIdentity, indica se o campo nota_promissoria também deve ser validado
	 */
	protected void validarNull(Ly_nota_promissoria entidade, boolean validaIdentity)
	{
		// The key is checked only when validaIdentity is true. validarCampos passes false on
		// insert, so an insert with no key passes this method. The six other required fields are
		// checked on every call. Checks run in column order and the first missing field throws, so
		// later missing fields are not reported in the same call.
		if (Validacoes.ehNullOuVazio(entidade.getNota_promissoria()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.nota_promissoria.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getCobranca()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.cobranca.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.outra_faculdade.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAcordo_judicial()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.acordo_judicial.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEmitente()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.emitente.nao.informado"));
		// Of the nine date columns, only the receipt and due dates are required; the other seven
		// may stay null.
		if (Validacoes.ehNullOuVazio(entidade.getData_recebimento()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.data_recebimento.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDt_venc()))
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.campo.dt_venc.nao.informado"));
	}

	/**
	 * Valida tamanho dos campos.
	 *
	 * @param entidade, objeto para validar
	 */
	protected void validarTamanhoCampos(Ly_nota_promissoria entidade)
	{
		// Each text check skips a null field, so optional fields are limited only when set. The
		// key is numeric, so its limit applies to its decimal text, minus sign included. For
		// example, 1234567890 has 10 characters and passes, while 12345678901 has 11 and throws.
		// Validation stops at the first oversized field.
		if (entidade.getNota_promissoria() != null && (entidade.getNota_promissoria() + "").length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.nota_promissoria.nao.permitido"));
		// Text limits compare String.length(), a count of UTF-16 chars, with the size listed for
		// the column in getDefinicaoColunas; for MOTIVO_CANCEL_NP that size is 20.
		if (entidade.getMotivo_cancel_np() != null && entidade.getMotivo_cancel_np().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.motivo_cancel_np.nao.permitido"));
		// COBRANCA gets the same 10-character decimal-text test as the key, so 10000000000, with
		// 11 digits, throws.
		if (entidade.getCobranca() != null && (entidade.getCobranca() + "").length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cobranca.nao.permitido"));
		if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
		// A two-character value fails here because the column holds a single character.
		if (entidade.getAcordo_judicial() != null && entidade.getAcordo_judicial().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.acordo_judicial.nao.permitido"));
		if (entidade.getEmitente() != null && entidade.getEmitente().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.emitente.nao.permitido"));
		if (entidade.getCpf() != null && entidade.getCpf().length() > 14)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cpf.nao.permitido"));
		if (entidade.getCgc() != null && entidade.getCgc().length() > 19)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cgc.nao.permitido"));
		if (entidade.getEndereco() != null && entidade.getEndereco().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.endereco.nao.permitido"));
		if (entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_num.nao.permitido"));
		if (entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_compl.nao.permitido"));
		if (entidade.getBairro() != null && entidade.getBairro().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.bairro.nao.permitido"));
		if (entidade.getEnd_municipio() != null && entidade.getEnd_municipio().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.end_municipio.nao.permitido"));
		if (entidade.getCep() != null && entidade.getCep().length() > 9)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cep.nao.permitido"));
		// number is reused for all three decimal fields and reassigned before each test. The
		// rounding below works on the new BigDecimal returned by setScale, so validation never
		// changes the entity's own value.
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// The value is rounded to two places with HALF_UP, trailing zeros are stripped, and
			// the remaining digit count must not exceed 10. For example, 123456789.125 becomes
			// 123456789.13 with precision 11 and throws. 12345678.90 becomes 12345678.9 with
			// precision 9 and passes. 100000000.00 becomes 1E+8 with precision 1 and passes, so
			// round numbers count fewer digits.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.valor.nao.permitido"));
		}
		// From here the checks cover the optional columns from OBSERVACAO to AVAL_CEP. Each is
		// tested against its size in getDefinicaoColunas and only when not null.
		if (entidade.getObservacao() != null && entidade.getObservacao().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.observacao.nao.permitido"));
		if (entidade.getAvalistafiador() != null && entidade.getAvalistafiador().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.avalistafiador.nao.permitido"));
		if (entidade.getCpf_avalfiad() != null && entidade.getCpf_avalfiad().length() > 14)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido"));
		if (entidade.getTestemunha1() != null && entidade.getTestemunha1().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.testemunha1.nao.permitido"));
		if (entidade.getRg_test1() != null && entidade.getRg_test1().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.rg_test1.nao.permitido"));
		if (entidade.getTestemunha2() != null && entidade.getTestemunha2().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.testemunha2.nao.permitido"));
		if (entidade.getRg_test2() != null && entidade.getRg_test2().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.rg_test2.nao.permitido"));
		if (entidade.getNum_processo() != null && entidade.getNum_processo().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.num_processo.nao.permitido"));
		if (entidade.getVara() != null && entidade.getVara().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vara.nao.permitido"));
		if (entidade.getAval_endereco() != null && entidade.getAval_endereco().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_endereco.nao.permitido"));
		if (entidade.getAval_end_num() != null && entidade.getAval_end_num().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_num.nao.permitido"));
		if (entidade.getAval_end_compl() != null && entidade.getAval_end_compl().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_compl.nao.permitido"));
		if (entidade.getAval_bairro() != null && entidade.getAval_bairro().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_bairro.nao.permitido"));
		if (entidade.getAval_end_municipio() != null && entidade.getAval_end_municipio().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_end_municipio.nao.permitido"));
		if (entidade.getAval_cep() != null && entidade.getAval_cep().length() > 9)
			throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.aval_cep.nao.permitido"));
		// VL_ENC_ADVOC gets the same round-and-count test as VALOR, with the same 10-digit limit.
		// For example, 99999999.994 rounds to 99999999.99 with precision 10 and passes.
		// 99999999.995 rounds up to 100000000.00, strips to 1E+8 and also passes.
		number = entidade.getVl_enc_advoc();
		if (!Validacoes.ehNullOuVazio(number))
		{
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vl_enc_advoc.nao.permitido"));
		}
		// VL_HOR_ADVOC is the last field checked. A value that fails here still aborts validation
		// even though every earlier field passed.
		number = entidade.getVl_hor_advoc();
		if (!Validacoes.ehNullOuVazio(number))
		{
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro.tamanho.campo.vl_hor_advoc.nao.permitido"));
		}
	}

	/**
	 * Valida campos antes que realizar a operação de inserir, alterar ou remover.
	 *
	 * @param entidadeVelha, objeto contendo os dados antigos, mais utilizados em operações alterar ou remover.
	 * @param entidadeNova, objeto contendo os dados novos, mais utilizados em operações alterar ou inserir.
	 * @param operacao, operação sendo executada
	 */
	@Override
	protected void validarCampos(Ly_nota_promissoria entidadeVelha, Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		// Insertion checks only the new entity and does not demand the key, and removal checks
		// only the old entity. Alteration checks both with the key required, the new one first, so
		// a problem in the new values is reported before one in the old. Any other operation
		// passes with no checks. The entity read by the chosen branch must not be null, since its
		// getters are called.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal only entidadeVelha is read; entidadeNova is not touched in this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Valida a existencia do ID de determinada entidade para REMOCAO ou ALTERACAO
	 * Levanta exceção "NotaPromissoria não cadastrado" caso não exista o ID
	 * @param entidadeVelha contendo o ID a ser validado na remoção
	 * @param entidadeNova contendo o ID a ser validado na alteração
	 * @param operacao, operação sendo executada
	 */
	@Override
	protected void validarPrimaryKey(Ly_nota_promissoria entidadeVelha,
	        Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		// Removal fails when the old entity has no key or the repository reports that no row has
		// it. Insertion is not checked in this method at all.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_nota_promissoria.class))
				throw new LyceumException(
				        getErrorMessage("lyceum.ly_nota_promissoria.cadastro.notapromissoria.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// Alteration asks the repository only when the new key is present, so a null key
			// passes this method. A key that matches no row throws the same nao.cadastrado message
			// as removal.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_nota_promissoria.class))
				throw new LyceumException(
				        getErrorMessage("lyceum.ly_nota_promissoria.cadastro.notapromissoria.nao.cadastrado"));
		}
	}

	/**
	 * Valida a existencia da chave estrangeira conforme os campos. (fk_ly_nota_instituic_ly_outra)
	 *
	 * @param entidadeVelha, objeto contendo os dados antigos, mais utilizados em operações alterar ou remover.
	 * @param entidadeNova, objeto contendo os dados novos, mais utilizados em operações alterar ou inserir.
	 * @param operacao, operacao sendo executada
	 */
	protected void validarForeignKeyFkLyNotaInstituicLyOutra(Ly_nota_promissoria entidadeVelha,
	        Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		// The lookup runs only for insertion and alteration; removal never reaches the query.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null OUTRA_FACULDADE skips the lookup, so this method on its own accepts a missing
			// reference.
			if (entidadeNova.getOutra_faculdade() == null)
				return;
			// On alteration an unchanged value is not looked up again. This saves a query and lets
			// a row keep a reference it already stores. entidadeVelha must be non-null here, since
			// its getter is called.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade()))
				return;
			// SELECT DISTINCT 1 yields a row only when a match exists, and the boolean from
			// existeRegistroSql decides the check. The placeholder :outra_faculdade is filled from
			// the map entry with the same name, so the two names must stay equal.
			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
			// The message key is built from the lowercased text of operacao, which must read
			// insercao or alteracao to match a branch in getErrorMessage. Any other text comes
			// back as the raw key.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro." + operacao.toString().toLowerCase()
				        + ".nao.permitida.nao.existe.instituicao.associado.a.notapromissoria"));
		}
	}

	/**
	 * Valida a existencia da chave estrangeira conforme os campos. (fk_ly_nota_cobranca_ly_cobra)
	 *
	 * @param entidadeVelha, objeto contendo os dados antigos, mais utilizados em operações alterar ou remover.
	 * @param entidadeNova, objeto contendo os dados novos, mais utilizados em operações alterar ou inserir.
	 * @param operacao, operacao sendo executada
	 */
	protected void validarForeignKeyFkLyNotaCobrancaLyCobra(Ly_nota_promissoria entidadeVelha,
	        Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// This check has the same shape as the LY_INSTITUICAO check: a null COBRANCA skips the
			// lookup, and on alteration an equal old value also skips it.
			if (entidadeNova.getCobranca() == null)
				return;
			// COBRANCA is compared with equals, so two boxed numbers with the same value count as
			// unchanged even when they are different objects.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCobranca().equals(entidadeVelha.getCobranca()))
				return;
			// The value is bound to the :cobranca named parameter, and a failure uses the key
			// ending in cobranca.associado.a.notapromissoria.
			String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.COBRANCA = :cobranca ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", entidadeNova.getCobranca());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro." + operacao.toString().toLowerCase()
				        + ".nao.permitida.nao.existe.cobranca.associado.a.notapromissoria"));
		}
	}

	/**
	 * Valida a existencia da chave estrangeira conforme os campos. (fk_ly_nota_motivo_ca_ly_motiv)
	 *
	 * @param entidadeVelha, objeto contendo os dados antigos, mais utilizados em operações alterar ou remover.
	 * @param entidadeNova, objeto contendo os dados novos, mais utilizados em operações alterar ou inserir.
	 * @param operacao, operacao sendo executada
	 */
	protected void validarForeignKeyFkLyNotaMotivoCaLyMotiv(Ly_nota_promissoria entidadeVelha,
	        Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// Because validarNull does not require MOTIVO_CANCEL_NP, a row without it never
			// triggers this query.
			if (entidadeNova.getMotivo_cancel_np() == null)
				return;
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMotivo_cancel_np().equals(entidadeVelha.getMotivo_cancel_np()))
				return;
			// An unchanged code on alteration also skips the lookup. Otherwise the code must exist
			// in LY_MOTIVO_CANCEL_NP, and the error key uses the word motivocancelnp.
			String query = " SELECT DISTINCT 1 FROM LY_MOTIVO_CANCEL_NP WHERE  LY_MOTIVO_CANCEL_NP.MOTIVO_CANCEL_NP = :motivo_cancel_np ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("motivo_cancel_np", entidadeNova.getMotivo_cancel_np());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_nota_promissoria.cadastro." + operacao.toString().toLowerCase()
				        + ".nao.permitida.nao.existe.motivocancelnp.associado.a.notapromissoria"));
		}
	}

	/**
	 * Valida a existencia da chave estrangeira conforme os campos.
	 *
	 * @param entidadeVelha, objeto contendo os dados antigos, mais utilizados em operações alterar ou remover.
	 * @param entidadeNova, objeto contendo os dados novos, mais utilizados em operações alterar ou inserir.
	 * @param operacao, operação sendo executada
	 */
	@Override
	protected void validarForeignKey(Ly_nota_promissoria entidadeVelha, Ly_nota_promissoria entidadeNova, OperacaoDAO operacao)
	{
		// The three checks run in a fixed order: LY_INSTITUICAO, then LY_COBRANCA, then
		// LY_MOTIVO_CANCEL_NP. The first missing reference throws and the later checks do not run,
		// so at most one failure is reported per call.
		validarForeignKeyFkLyNotaInstituicLyOutra(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyNotaCobrancaLyCobra(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyNotaMotivoCaLyMotiv(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * execução do Stored Procedure PRE INSERT: APrI_LY_NOTA_PROMISSORIA
	 * @param entidade, objeto para executar o S.P
	 */
	protected String executePrI(Ly_nota_promissoria entidade)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APrI_LY_NOTA_PROMISSORIA"))
			return null;
		// The connection belongs to the repository and is not closed here. Only the
		// CallableStatement is opened, and try-with-resources closes it on success and on failure
		// alike.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// 42 placeholders: slot 1 holds the error text, and slots 2 to 42 hold the 41 columns
			// in getDefinicaoColunas order.
			// Slot 1 is bound to null here and registered as VARCHAR below, which makes it an
			// in-out parameter. Its input side needs a value before execute.
			stmt.setString(1, null);
			// Whole-number columns are bound as BigDecimal built from the long value, so 42
			// becomes 42 with scale 0, matching the NUMERIC type registered for slots 2 and 4. A
			// null number is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getNota_promissoria() != null ? new BigDecimal(entidade.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidade.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getAcordo_judicial());
			stmt.setString(7, entidade.getEmitente());
			stmt.setString(8, entidade.getCpf());
			stmt.setString(9, entidade.getCgc());
			stmt.setString(10, entidade.getEndereco());
			stmt.setString(11, entidade.getEnd_num());
			stmt.setString(12, entidade.getEnd_compl());
			stmt.setString(13, entidade.getBairro());
			stmt.setString(14, entidade.getEnd_municipio());
			stmt.setString(15, entidade.getCep());
			// VALOR is passed as the entity holds it, without the two-place rounding that
			// validarTamanhoCampos applies only to a copy.
			stmt.setBigDecimal(16, entidade.getValor());
			// Each date is passed as a java.sql.Timestamp built from its millisecond value; a null
			// date is passed as SQL NULL.
			stmt.setTimestamp(17,
			        entidade.getData_recebimento() != null ? new java.sql.Timestamp(entidade.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidade.getData_pagamento() != null ? new java.sql.Timestamp(entidade.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidade.getData_devolucao() != null ? new java.sql.Timestamp(entidade.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidade.getData_envio_protesto() != null ? new java.sql.Timestamp(entidade.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidade.getData_renegociacao() != null ? new java.sql.Timestamp(entidade.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24, entidade.getData_juridico() != null ? new java.sql.Timestamp(entidade.getData_juridico().getTime()) : null);
			stmt.setString(25, entidade.getObservacao());
			stmt.setTimestamp(26, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(27, entidade.getAvalistafiador());
			stmt.setString(28, entidade.getCpf_avalfiad());
			stmt.setString(29, entidade.getTestemunha1());
			stmt.setString(30, entidade.getRg_test1());
			stmt.setString(31, entidade.getTestemunha2());
			stmt.setString(32, entidade.getRg_test2());
			stmt.setString(33, entidade.getNum_processo());
			stmt.setString(34, entidade.getVara());
			stmt.setString(35, entidade.getAval_endereco());
			stmt.setString(36, entidade.getAval_end_num());
			stmt.setString(37, entidade.getAval_end_compl());
			stmt.setString(38, entidade.getAval_bairro());
			stmt.setString(39, entidade.getAval_end_municipio());
			stmt.setString(40, entidade.getAval_cep());
			stmt.setBigDecimal(41, entidade.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidade.getVl_hor_advoc());

			// Registering slots 1 to 42 as outputs makes each of them in-out: the procedure
			// receives the entity's values and may send back changed ones. The types follow the
			// column kinds: NUMERIC for the two whole-number columns, CHAR for ACORDO_JUDICIAL,
			// DECIMAL for the three decimal columns, TIMESTAMP for the nine dates and VARCHAR for
			// the rest.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(42, java.sql.Types.DECIMAL);

			// All inputs are bound and all outputs registered before execute, and output values
			// are read only after it returns.
			stmt.execute();

			// After the call, every field of the entity is replaced with the value left in its
			// slot, so the caller continues with the procedure's version of the row. Slot 1
			// becomes the returned error text.
			erro = stmt.getString(1);
			entidade.setNota_promissoria(stmt.getLong(2));
			entidade.setMotivo_cancel_np(stmt.getString(3));
			entidade.setCobranca(stmt.getLong(4));
			entidade.setOutra_faculdade(stmt.getString(5));
			entidade.setAcordo_judicial(stmt.getString(6));
			entidade.setEmitente(stmt.getString(7));
			entidade.setCpf(stmt.getString(8));
			entidade.setCgc(stmt.getString(9));
			entidade.setEndereco(stmt.getString(10));
			entidade.setEnd_num(stmt.getString(11));
			entidade.setEnd_compl(stmt.getString(12));
			entidade.setBairro(stmt.getString(13));
			entidade.setEnd_municipio(stmt.getString(14));
			entidade.setCep(stmt.getString(15));
			entidade.setValor(stmt.getBigDecimal(16));
			// Dates registered as TIMESTAMP are read back with getTimestamp, so the entity receives
			// java.sql.Timestamp values.
			entidade.setData_recebimento(stmt.getTimestamp(17));
			entidade.setDt_venc(stmt.getTimestamp(18));
			entidade.setData_custodia(stmt.getTimestamp(19));
			entidade.setData_pagamento(stmt.getTimestamp(20));
			entidade.setData_devolucao(stmt.getTimestamp(21));
			entidade.setData_envio_protesto(stmt.getTimestamp(22));
			entidade.setData_renegociacao(stmt.getTimestamp(23));
			entidade.setData_juridico(stmt.getTimestamp(24));
			entidade.setObservacao(stmt.getString(25));
			entidade.setDt_canc(stmt.getTimestamp(26));
			entidade.setAvalistafiador(stmt.getString(27));
			entidade.setCpf_avalfiad(stmt.getString(28));
			entidade.setTestemunha1(stmt.getString(29));
			entidade.setRg_test1(stmt.getString(30));
			entidade.setTestemunha2(stmt.getString(31));
			entidade.setRg_test2(stmt.getString(32));
			entidade.setNum_processo(stmt.getString(33));
			entidade.setVara(stmt.getString(34));
			entidade.setAval_endereco(stmt.getString(35));
			entidade.setAval_end_num(stmt.getString(36));
			entidade.setAval_end_compl(stmt.getString(37));
			entidade.setAval_bairro(stmt.getString(38));
			entidade.setAval_end_municipio(stmt.getString(39));
			entidade.setAval_cep(stmt.getString(40));
			entidade.setVl_enc_advoc(stmt.getBigDecimal(41));
			entidade.setVl_hor_advoc(stmt.getBigDecimal(42));
		}
		catch (SQLException e)
		{
			// Any SQLException from preparing, binding, executing or reading becomes a
			// TechneApplicationException built from the exception's message. The statement is
			// still closed by try-with-resources.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns the text the procedure put in slot 1, which may be null. A null result alone
		// therefore does not tell a missing procedure from one that reported nothing.
		return erro;
	}

	/**
	 * execução do Stored Procedure POS INSERT: APoI_LY_NOTA_PROMISSORIA
	 * @param entidade, objeto para executar o S.P
	 */
	protected String executePoI(Ly_nota_promissoria entidade)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APoI_LY_NOTA_PROMISSORIA"))
			return null;
		// Uses the repository's connection like executePrI and leaves it open; only the statement
		// is closed.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The 42 slots carry the same values in the same order as executePrI, but this call
			// treats slots 2 to 42 as inputs only.
			stmt.setBigDecimal(2, entidade.getNota_promissoria() != null ? new BigDecimal(entidade.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidade.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getAcordo_judicial());
			stmt.setString(7, entidade.getEmitente());
			stmt.setString(8, entidade.getCpf());
			stmt.setString(9, entidade.getCgc());
			stmt.setString(10, entidade.getEndereco());
			stmt.setString(11, entidade.getEnd_num());
			stmt.setString(12, entidade.getEnd_compl());
			stmt.setString(13, entidade.getBairro());
			stmt.setString(14, entidade.getEnd_municipio());
			stmt.setString(15, entidade.getCep());
			stmt.setBigDecimal(16, entidade.getValor());
			stmt.setTimestamp(17,
			        entidade.getData_recebimento() != null ? new java.sql.Timestamp(entidade.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidade.getData_pagamento() != null ? new java.sql.Timestamp(entidade.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidade.getData_devolucao() != null ? new java.sql.Timestamp(entidade.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidade.getData_envio_protesto() != null ? new java.sql.Timestamp(entidade.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidade.getData_renegociacao() != null ? new java.sql.Timestamp(entidade.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24, entidade.getData_juridico() != null ? new java.sql.Timestamp(entidade.getData_juridico().getTime()) : null);
			stmt.setString(25, entidade.getObservacao());
			stmt.setTimestamp(26, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(27, entidade.getAvalistafiador());
			stmt.setString(28, entidade.getCpf_avalfiad());
			stmt.setString(29, entidade.getTestemunha1());
			stmt.setString(30, entidade.getRg_test1());
			stmt.setString(31, entidade.getTestemunha2());
			stmt.setString(32, entidade.getRg_test2());
			stmt.setString(33, entidade.getNum_processo());
			stmt.setString(34, entidade.getVara());
			stmt.setString(35, entidade.getAval_endereco());
			stmt.setString(36, entidade.getAval_end_num());
			stmt.setString(37, entidade.getAval_end_compl());
			stmt.setString(38, entidade.getAval_bairro());
			stmt.setString(39, entidade.getAval_end_municipio());
			stmt.setString(40, entidade.getAval_cep());
			stmt.setBigDecimal(41, entidade.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidade.getVl_hor_advoc());

			// Only slot 1 is registered, so any changes the procedure makes to the other slots are
			// not read and the entity is left as it was.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The error text is the only value read after the call.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// Failures become a TechneApplicationException exactly as in executePrI.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent; otherwise returns whatever text slot 1 held
		// after execution.
		return erro;
	}

	/**
	 * execução do Stored Procedure PRE UPDATE: APrU_LY_NOTA_PROMISSORIA
	 * @param entidadeNova, objeto com os dados novos para executar o S.P
	 * @param entidadeVelha, objeto com os dados antigos para executar o S.P
	 */
	protected String executePrU(Ly_nota_promissoria entidadeNova, Ly_nota_promissoria entidadeVelha)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APrU_LY_NOTA_PROMISSORIA"))
			return null;
		// The method takes the new entity first, but the procedure receives the old row before the
		// new one. Swapping the arguments would pass each row in the wrong half without any error.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call has 83 slots: slot 1 for error text, slots 2 to 42 for the old row and slots 43
		// to 83 for the new row, each half in getDefinicaoColunas order.
		try (CallableStatement stmt = conn
			        .prepareCall("{call a_APrU_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);

			// Old values fill slots 2 to 42 and are never registered as outputs, so this call does
			// not modify entidadeVelha.
			stmt.setBigDecimal(2,
			        entidadeVelha.getNota_promissoria() != null ? new BigDecimal(entidadeVelha.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidadeVelha.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
			stmt.setString(5, entidadeVelha.getOutra_faculdade());
			stmt.setString(6, entidadeVelha.getAcordo_judicial());
			stmt.setString(7, entidadeVelha.getEmitente());
			stmt.setString(8, entidadeVelha.getCpf());
			stmt.setString(9, entidadeVelha.getCgc());
			stmt.setString(10, entidadeVelha.getEndereco());
			stmt.setString(11, entidadeVelha.getEnd_num());
			stmt.setString(12, entidadeVelha.getEnd_compl());
			stmt.setString(13, entidadeVelha.getBairro());
			stmt.setString(14, entidadeVelha.getEnd_municipio());
			stmt.setString(15, entidadeVelha.getCep());
			stmt.setBigDecimal(16, entidadeVelha.getValor());
			stmt.setTimestamp(17,
			        entidadeVelha.getData_recebimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(entidadeVelha.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidadeVelha.getData_pagamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidadeVelha.getData_devolucao() != null ? new java.sql.Timestamp(entidadeVelha.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidadeVelha.getData_envio_protesto() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidadeVelha.getData_renegociacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24,
			        entidadeVelha.getData_juridico() != null ? new java.sql.Timestamp(entidadeVelha.getData_juridico().getTime()) : null);
			stmt.setString(25, entidadeVelha.getObservacao());
			stmt.setTimestamp(26, entidadeVelha.getDt_canc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_canc().getTime()) : null);
			stmt.setString(27, entidadeVelha.getAvalistafiador());
			stmt.setString(28, entidadeVelha.getCpf_avalfiad());
			stmt.setString(29, entidadeVelha.getTestemunha1());
			stmt.setString(30, entidadeVelha.getRg_test1());
			stmt.setString(31, entidadeVelha.getTestemunha2());
			stmt.setString(32, entidadeVelha.getRg_test2());
			stmt.setString(33, entidadeVelha.getNum_processo());
			stmt.setString(34, entidadeVelha.getVara());
			stmt.setString(35, entidadeVelha.getAval_endereco());
			stmt.setString(36, entidadeVelha.getAval_end_num());
			stmt.setString(37, entidadeVelha.getAval_end_compl());
			stmt.setString(38, entidadeVelha.getAval_bairro());
			stmt.setString(39, entidadeVelha.getAval_end_municipio());
			stmt.setString(40, entidadeVelha.getAval_cep());
			stmt.setBigDecimal(41, entidadeVelha.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidadeVelha.getVl_hor_advoc());
			// New values start at slot 43: the column at position k in getDefinicaoColunas goes to
			// slot k + 42. So NOTA_PROMISSORIA is at 43, VALOR at 57 and VL_HOR_ADVOC at 83.
			stmt.setBigDecimal(43,
			        entidadeNova.getNota_promissoria() != null ? new BigDecimal(entidadeNova.getNota_promissoria().longValue()) : null);
			stmt.setString(44, entidadeNova.getMotivo_cancel_np());
			stmt.setBigDecimal(45, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
			stmt.setString(46, entidadeNova.getOutra_faculdade());
			stmt.setString(47, entidadeNova.getAcordo_judicial());
			stmt.setString(48, entidadeNova.getEmitente());
			stmt.setString(49, entidadeNova.getCpf());
			stmt.setString(50, entidadeNova.getCgc());
			stmt.setString(51, entidadeNova.getEndereco());
			stmt.setString(52, entidadeNova.getEnd_num());
			stmt.setString(53, entidadeNova.getEnd_compl());
			stmt.setString(54, entidadeNova.getBairro());
			stmt.setString(55, entidadeNova.getEnd_municipio());
			stmt.setString(56, entidadeNova.getCep());
			stmt.setBigDecimal(57, entidadeNova.getValor());
			stmt.setTimestamp(58,
			        entidadeNova.getData_recebimento() != null ? new java.sql.Timestamp(entidadeNova.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(59, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);
			stmt.setTimestamp(60,
			        entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(entidadeNova.getData_custodia().getTime()) : null);
			stmt.setTimestamp(61,
			        entidadeNova.getData_pagamento() != null ? new java.sql.Timestamp(entidadeNova.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(62,
			        entidadeNova.getData_devolucao() != null ? new java.sql.Timestamp(entidadeNova.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(63,
			        entidadeNova.getData_envio_protesto() != null ? new java.sql.Timestamp(entidadeNova.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(64,
			        entidadeNova.getData_renegociacao() != null ? new java.sql.Timestamp(entidadeNova.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(65,
			        entidadeNova.getData_juridico() != null ? new java.sql.Timestamp(entidadeNova.getData_juridico().getTime()) : null);
			stmt.setString(66, entidadeNova.getObservacao());
			stmt.setTimestamp(67, entidadeNova.getDt_canc() != null ? new java.sql.Timestamp(entidadeNova.getDt_canc().getTime()) : null);
			stmt.setString(68, entidadeNova.getAvalistafiador());
			stmt.setString(69, entidadeNova.getCpf_avalfiad());
			stmt.setString(70, entidadeNova.getTestemunha1());
			stmt.setString(71, entidadeNova.getRg_test1());
			stmt.setString(72, entidadeNova.getTestemunha2());
			stmt.setString(73, entidadeNova.getRg_test2());
			stmt.setString(74, entidadeNova.getNum_processo());
			stmt.setString(75, entidadeNova.getVara());
			stmt.setString(76, entidadeNova.getAval_endereco());
			stmt.setString(77, entidadeNova.getAval_end_num());
			stmt.setString(78, entidadeNova.getAval_end_compl());
			stmt.setString(79, entidadeNova.getAval_bairro());
			stmt.setString(80, entidadeNova.getAval_end_municipio());
			stmt.setString(81, entidadeNova.getAval_cep());
			stmt.setBigDecimal(82, entidadeNova.getVl_enc_advoc());
			stmt.setBigDecimal(83, entidadeNova.getVl_hor_advoc());

			// Slot 1 and the new-row slots 43 to 83 are registered, with the type pattern of slots
			// 2 to 42 in executePrI shifted by 41. The procedure can therefore change the new row
			// but not the old one.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.CHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(58, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(59, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(60, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(61, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(62, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(63, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(64, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(65, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(68, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(71, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(73, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(75, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(76, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(78, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(79, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(81, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(82, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(83, java.sql.Types.DECIMAL);

			// Execution comes after every bind and registration, as in executePrI.
			stmt.execute();

			// Only entidadeNova is updated from the results, each field taking the value from slot
			// k + 42.
			erro = stmt.getString(1);
			entidadeNova.setNota_promissoria(stmt.getLong(43));
			entidadeNova.setMotivo_cancel_np(stmt.getString(44));
			entidadeNova.setCobranca(stmt.getLong(45));
			entidadeNova.setOutra_faculdade(stmt.getString(46));
			entidadeNova.setAcordo_judicial(stmt.getString(47));
			entidadeNova.setEmitente(stmt.getString(48));
			entidadeNova.setCpf(stmt.getString(49));
			entidadeNova.setCgc(stmt.getString(50));
			entidadeNova.setEndereco(stmt.getString(51));
			entidadeNova.setEnd_num(stmt.getString(52));
			entidadeNova.setEnd_compl(stmt.getString(53));
			entidadeNova.setBairro(stmt.getString(54));
			entidadeNova.setEnd_municipio(stmt.getString(55));
			entidadeNova.setCep(stmt.getString(56));
			entidadeNova.setValor(stmt.getBigDecimal(57));
			entidadeNova.setData_recebimento(stmt.getTimestamp(58));
			entidadeNova.setDt_venc(stmt.getTimestamp(59));
			entidadeNova.setData_custodia(stmt.getTimestamp(60));
			entidadeNova.setData_pagamento(stmt.getTimestamp(61));
			entidadeNova.setData_devolucao(stmt.getTimestamp(62));
			entidadeNova.setData_envio_protesto(stmt.getTimestamp(63));
			entidadeNova.setData_renegociacao(stmt.getTimestamp(64));
			entidadeNova.setData_juridico(stmt.getTimestamp(65));
			entidadeNova.setObservacao(stmt.getString(66));
			entidadeNova.setDt_canc(stmt.getTimestamp(67));
			entidadeNova.setAvalistafiador(stmt.getString(68));
			entidadeNova.setCpf_avalfiad(stmt.getString(69));
			entidadeNova.setTestemunha1(stmt.getString(70));
			entidadeNova.setRg_test1(stmt.getString(71));
			entidadeNova.setTestemunha2(stmt.getString(72));
			entidadeNova.setRg_test2(stmt.getString(73));
			entidadeNova.setNum_processo(stmt.getString(74));
			entidadeNova.setVara(stmt.getString(75));
			entidadeNova.setAval_endereco(stmt.getString(76));
			entidadeNova.setAval_end_num(stmt.getString(77));
			entidadeNova.setAval_end_compl(stmt.getString(78));
			entidadeNova.setAval_bairro(stmt.getString(79));
			entidadeNova.setAval_end_municipio(stmt.getString(80));
			entidadeNova.setAval_cep(stmt.getString(81));
			entidadeNova.setVl_enc_advoc(stmt.getBigDecimal(82));
			entidadeNova.setVl_hor_advoc(stmt.getBigDecimal(83));
		}
		catch (SQLException e)
		{
			// Failures become a TechneApplicationException exactly as in executePrI, and the
			// statement is closed either way.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns the slot 1 text, which may be null, or null when the procedure is absent.
		return erro;
	}

	/**
	 * execução do Stored Procedure POS UPDATE: APoU_LY_NOTA_PROMISSORIA
	 * @param entidadeNova, objeto com os dados novos para executar o S.P
	 * @param entidadeVelha, objeto com os dados antigos para executar o S.P
	 */
	protected String executePoU(Ly_nota_promissoria entidadeNova, Ly_nota_promissoria entidadeVelha)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APoU_LY_NOTA_PROMISSORIA"))
			return null;
		// Unlike executePrU, this call reads nothing back into either entity. It uses the same
		// repository connection and does not close it.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
			        .prepareCall("{call a_APoU_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Slots follow the 83-slot layout of executePrU: old row in 2 to 42 and new row in 43
			// to 83, with the new entity again passed first to the method.
			stmt.setString(1, null);

			stmt.setBigDecimal(2,
			        entidadeVelha.getNota_promissoria() != null ? new BigDecimal(entidadeVelha.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidadeVelha.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
			stmt.setString(5, entidadeVelha.getOutra_faculdade());
			stmt.setString(6, entidadeVelha.getAcordo_judicial());
			stmt.setString(7, entidadeVelha.getEmitente());
			stmt.setString(8, entidadeVelha.getCpf());
			stmt.setString(9, entidadeVelha.getCgc());
			stmt.setString(10, entidadeVelha.getEndereco());
			stmt.setString(11, entidadeVelha.getEnd_num());
			stmt.setString(12, entidadeVelha.getEnd_compl());
			stmt.setString(13, entidadeVelha.getBairro());
			stmt.setString(14, entidadeVelha.getEnd_municipio());
			stmt.setString(15, entidadeVelha.getCep());
			stmt.setBigDecimal(16, entidadeVelha.getValor());
			stmt.setTimestamp(17,
			        entidadeVelha.getData_recebimento() != null ? new java.sql.Timestamp(entidadeVelha.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getDt_venc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidadeVelha.getData_custodia() != null ? new java.sql.Timestamp(entidadeVelha.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidadeVelha.getData_pagamento() != null ? new java.sql.Timestamp(entidadeVelha.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidadeVelha.getData_devolucao() != null ? new java.sql.Timestamp(entidadeVelha.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidadeVelha.getData_envio_protesto() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidadeVelha.getData_renegociacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24,
			        entidadeVelha.getData_juridico() != null ? new java.sql.Timestamp(entidadeVelha.getData_juridico().getTime()) : null);
			stmt.setString(25, entidadeVelha.getObservacao());
			stmt.setTimestamp(26, entidadeVelha.getDt_canc() != null ? new java.sql.Timestamp(entidadeVelha.getDt_canc().getTime()) : null);
			stmt.setString(27, entidadeVelha.getAvalistafiador());
			stmt.setString(28, entidadeVelha.getCpf_avalfiad());
			stmt.setString(29, entidadeVelha.getTestemunha1());
			stmt.setString(30, entidadeVelha.getRg_test1());
			stmt.setString(31, entidadeVelha.getTestemunha2());
			stmt.setString(32, entidadeVelha.getRg_test2());
			stmt.setString(33, entidadeVelha.getNum_processo());
			stmt.setString(34, entidadeVelha.getVara());
			stmt.setString(35, entidadeVelha.getAval_endereco());
			stmt.setString(36, entidadeVelha.getAval_end_num());
			stmt.setString(37, entidadeVelha.getAval_end_compl());
			stmt.setString(38, entidadeVelha.getAval_bairro());
			stmt.setString(39, entidadeVelha.getAval_end_municipio());
			stmt.setString(40, entidadeVelha.getAval_cep());
			stmt.setBigDecimal(41, entidadeVelha.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidadeVelha.getVl_hor_advoc());
			// The new row starts at slot 43, the same offset of 42 that executePrU uses.
			stmt.setBigDecimal(43,
			        entidadeNova.getNota_promissoria() != null ? new BigDecimal(entidadeNova.getNota_promissoria().longValue()) : null);
			stmt.setString(44, entidadeNova.getMotivo_cancel_np());
			stmt.setBigDecimal(45, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
			stmt.setString(46, entidadeNova.getOutra_faculdade());
			stmt.setString(47, entidadeNova.getAcordo_judicial());
			stmt.setString(48, entidadeNova.getEmitente());
			stmt.setString(49, entidadeNova.getCpf());
			stmt.setString(50, entidadeNova.getCgc());
			stmt.setString(51, entidadeNova.getEndereco());
			stmt.setString(52, entidadeNova.getEnd_num());
			stmt.setString(53, entidadeNova.getEnd_compl());
			stmt.setString(54, entidadeNova.getBairro());
			stmt.setString(55, entidadeNova.getEnd_municipio());
			stmt.setString(56, entidadeNova.getCep());
			stmt.setBigDecimal(57, entidadeNova.getValor());
			stmt.setTimestamp(58,
			        entidadeNova.getData_recebimento() != null ? new java.sql.Timestamp(entidadeNova.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(59, entidadeNova.getDt_venc() != null ? new java.sql.Timestamp(entidadeNova.getDt_venc().getTime()) : null);
			stmt.setTimestamp(60,
			        entidadeNova.getData_custodia() != null ? new java.sql.Timestamp(entidadeNova.getData_custodia().getTime()) : null);
			stmt.setTimestamp(61,
			        entidadeNova.getData_pagamento() != null ? new java.sql.Timestamp(entidadeNova.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(62,
			        entidadeNova.getData_devolucao() != null ? new java.sql.Timestamp(entidadeNova.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(63,
			        entidadeNova.getData_envio_protesto() != null ? new java.sql.Timestamp(entidadeNova.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(64,
			        entidadeNova.getData_renegociacao() != null ? new java.sql.Timestamp(entidadeNova.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(65,
			        entidadeNova.getData_juridico() != null ? new java.sql.Timestamp(entidadeNova.getData_juridico().getTime()) : null);
			stmt.setString(66, entidadeNova.getObservacao());
			stmt.setTimestamp(67, entidadeNova.getDt_canc() != null ? new java.sql.Timestamp(entidadeNova.getDt_canc().getTime()) : null);
			stmt.setString(68, entidadeNova.getAvalistafiador());
			stmt.setString(69, entidadeNova.getCpf_avalfiad());
			stmt.setString(70, entidadeNova.getTestemunha1());
			stmt.setString(71, entidadeNova.getRg_test1());
			stmt.setString(72, entidadeNova.getTestemunha2());
			stmt.setString(73, entidadeNova.getRg_test2());
			stmt.setString(74, entidadeNova.getNum_processo());
			stmt.setString(75, entidadeNova.getVara());
			stmt.setString(76, entidadeNova.getAval_endereco());
			stmt.setString(77, entidadeNova.getAval_end_num());
			stmt.setString(78, entidadeNova.getAval_end_compl());
			stmt.setString(79, entidadeNova.getAval_bairro());
			stmt.setString(80, entidadeNova.getAval_end_municipio());
			stmt.setString(81, entidadeNova.getAval_cep());
			stmt.setBigDecimal(82, entidadeNova.getVl_enc_advoc());
			stmt.setBigDecimal(83, entidadeNova.getVl_hor_advoc());

			// Only the error slot is registered, so every row slot is input only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The error text is the single value read back.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// Failures become a TechneApplicationException exactly as in executePrI.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent; otherwise returns the slot 1 text.
		return erro;
	}

	/**
	 * execução do Stored Procedure PRE DELETE: APrD_LY_NOTA_PROMISSORIA
	 * @param entidade, objeto para executar o S.P
	 */
	protected String executePrD(Ly_nota_promissoria entidade)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APrD_LY_NOTA_PROMISSORIA"))
			return null;
		// This is the same single-entity, 42-slot call as executePrI, applied to the entity passed
		// in. It likewise leaves the repository's connection open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// Slots 2 to 42 take the entity's columns in getDefinicaoColunas order, with whole
			// numbers converted to BigDecimal as in executePrI.
			stmt.setBigDecimal(2, entidade.getNota_promissoria() != null ? new BigDecimal(entidade.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidade.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getAcordo_judicial());
			stmt.setString(7, entidade.getEmitente());
			stmt.setString(8, entidade.getCpf());
			stmt.setString(9, entidade.getCgc());
			stmt.setString(10, entidade.getEndereco());
			stmt.setString(11, entidade.getEnd_num());
			stmt.setString(12, entidade.getEnd_compl());
			stmt.setString(13, entidade.getBairro());
			stmt.setString(14, entidade.getEnd_municipio());
			stmt.setString(15, entidade.getCep());
			stmt.setBigDecimal(16, entidade.getValor());
			stmt.setTimestamp(17,
			        entidade.getData_recebimento() != null ? new java.sql.Timestamp(entidade.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidade.getData_pagamento() != null ? new java.sql.Timestamp(entidade.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidade.getData_devolucao() != null ? new java.sql.Timestamp(entidade.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidade.getData_envio_protesto() != null ? new java.sql.Timestamp(entidade.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidade.getData_renegociacao() != null ? new java.sql.Timestamp(entidade.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24, entidade.getData_juridico() != null ? new java.sql.Timestamp(entidade.getData_juridico().getTime()) : null);
			stmt.setString(25, entidade.getObservacao());
			stmt.setTimestamp(26, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(27, entidade.getAvalistafiador());
			stmt.setString(28, entidade.getCpf_avalfiad());
			stmt.setString(29, entidade.getTestemunha1());
			stmt.setString(30, entidade.getRg_test1());
			stmt.setString(31, entidade.getTestemunha2());
			stmt.setString(32, entidade.getRg_test2());
			stmt.setString(33, entidade.getNum_processo());
			stmt.setString(34, entidade.getVara());
			stmt.setString(35, entidade.getAval_endereco());
			stmt.setString(36, entidade.getAval_end_num());
			stmt.setString(37, entidade.getAval_end_compl());
			stmt.setString(38, entidade.getAval_bairro());
			stmt.setString(39, entidade.getAval_end_municipio());
			stmt.setString(40, entidade.getAval_cep());
			stmt.setBigDecimal(41, entidade.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidade.getVl_hor_advoc());

			// All 42 slots are registered, so, as in executePrI, the procedure may rewrite any
			// column of the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(42, java.sql.Types.DECIMAL);

			stmt.execute();

			// Every field of the entity is overwritten with its slot value after the call, so the
			// caller sees the row as the procedure left it.
			erro = stmt.getString(1);
			entidade.setNota_promissoria(stmt.getLong(2));
			entidade.setMotivo_cancel_np(stmt.getString(3));
			entidade.setCobranca(stmt.getLong(4));
			entidade.setOutra_faculdade(stmt.getString(5));
			entidade.setAcordo_judicial(stmt.getString(6));
			entidade.setEmitente(stmt.getString(7));
			entidade.setCpf(stmt.getString(8));
			entidade.setCgc(stmt.getString(9));
			entidade.setEndereco(stmt.getString(10));
			entidade.setEnd_num(stmt.getString(11));
			entidade.setEnd_compl(stmt.getString(12));
			entidade.setBairro(stmt.getString(13));
			entidade.setEnd_municipio(stmt.getString(14));
			entidade.setCep(stmt.getString(15));
			entidade.setValor(stmt.getBigDecimal(16));
			entidade.setData_recebimento(stmt.getTimestamp(17));
			entidade.setDt_venc(stmt.getTimestamp(18));
			entidade.setData_custodia(stmt.getTimestamp(19));
			entidade.setData_pagamento(stmt.getTimestamp(20));
			entidade.setData_devolucao(stmt.getTimestamp(21));
			entidade.setData_envio_protesto(stmt.getTimestamp(22));
			entidade.setData_renegociacao(stmt.getTimestamp(23));
			entidade.setData_juridico(stmt.getTimestamp(24));
			entidade.setObservacao(stmt.getString(25));
			entidade.setDt_canc(stmt.getTimestamp(26));
			entidade.setAvalistafiador(stmt.getString(27));
			entidade.setCpf_avalfiad(stmt.getString(28));
			entidade.setTestemunha1(stmt.getString(29));
			entidade.setRg_test1(stmt.getString(30));
			entidade.setTestemunha2(stmt.getString(31));
			entidade.setRg_test2(stmt.getString(32));
			entidade.setNum_processo(stmt.getString(33));
			entidade.setVara(stmt.getString(34));
			entidade.setAval_endereco(stmt.getString(35));
			entidade.setAval_end_num(stmt.getString(36));
			entidade.setAval_end_compl(stmt.getString(37));
			entidade.setAval_bairro(stmt.getString(38));
			entidade.setAval_end_municipio(stmt.getString(39));
			entidade.setAval_cep(stmt.getString(40));
			entidade.setVl_enc_advoc(stmt.getBigDecimal(41));
			entidade.setVl_hor_advoc(stmt.getBigDecimal(42));
		}
		catch (SQLException e)
		{
			// Failures become a TechneApplicationException exactly as in executePrI.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns the slot 1 text, which may be null, or null when the procedure is absent.
		return erro;
	}

	/**
	 * execução do Stored Procedure POS DELETE: APoD_LY_NOTA_PROMISSORIA
	 * @param entidade, objeto para executar o S.P
	 */
	protected String executePoD(Ly_nota_promissoria entidade)
	{
		//Verificando se o S.P existe
		if (!existeEP("a_APoD_LY_NOTA_PROMISSORIA"))
			return null;
		// Post counterpart of executePrD: it uses the same 42-slot binding, but only slot 1 comes
		// back and the entity stays unchanged.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_NOTA_PROMISSORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getNota_promissoria() != null ? new BigDecimal(entidade.getNota_promissoria().longValue()) : null);
			stmt.setString(3, entidade.getMotivo_cancel_np());
			stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
			stmt.setString(5, entidade.getOutra_faculdade());
			stmt.setString(6, entidade.getAcordo_judicial());
			stmt.setString(7, entidade.getEmitente());
			stmt.setString(8, entidade.getCpf());
			stmt.setString(9, entidade.getCgc());
			stmt.setString(10, entidade.getEndereco());
			stmt.setString(11, entidade.getEnd_num());
			stmt.setString(12, entidade.getEnd_compl());
			stmt.setString(13, entidade.getBairro());
			stmt.setString(14, entidade.getEnd_municipio());
			stmt.setString(15, entidade.getCep());
			stmt.setBigDecimal(16, entidade.getValor());
			stmt.setTimestamp(17,
			        entidade.getData_recebimento() != null ? new java.sql.Timestamp(entidade.getData_recebimento().getTime()) : null);
			stmt.setTimestamp(18, entidade.getDt_venc() != null ? new java.sql.Timestamp(entidade.getDt_venc().getTime()) : null);
			stmt.setTimestamp(19,
			        entidade.getData_custodia() != null ? new java.sql.Timestamp(entidade.getData_custodia().getTime()) : null);
			stmt.setTimestamp(20,
			        entidade.getData_pagamento() != null ? new java.sql.Timestamp(entidade.getData_pagamento().getTime()) : null);
			stmt.setTimestamp(21,
			        entidade.getData_devolucao() != null ? new java.sql.Timestamp(entidade.getData_devolucao().getTime()) : null);
			stmt.setTimestamp(22,
			        entidade.getData_envio_protesto() != null ? new java.sql.Timestamp(entidade.getData_envio_protesto().getTime()) : null);
			stmt.setTimestamp(23,
			        entidade.getData_renegociacao() != null ? new java.sql.Timestamp(entidade.getData_renegociacao().getTime()) : null);
			stmt.setTimestamp(24, entidade.getData_juridico() != null ? new java.sql.Timestamp(entidade.getData_juridico().getTime()) : null);
			stmt.setString(25, entidade.getObservacao());
			stmt.setTimestamp(26, entidade.getDt_canc() != null ? new java.sql.Timestamp(entidade.getDt_canc().getTime()) : null);
			stmt.setString(27, entidade.getAvalistafiador());
			stmt.setString(28, entidade.getCpf_avalfiad());
			stmt.setString(29, entidade.getTestemunha1());
			stmt.setString(30, entidade.getRg_test1());
			stmt.setString(31, entidade.getTestemunha2());
			stmt.setString(32, entidade.getRg_test2());
			stmt.setString(33, entidade.getNum_processo());
			stmt.setString(34, entidade.getVara());
			stmt.setString(35, entidade.getAval_endereco());
			stmt.setString(36, entidade.getAval_end_num());
			stmt.setString(37, entidade.getAval_end_compl());
			stmt.setString(38, entidade.getAval_bairro());
			stmt.setString(39, entidade.getAval_end_municipio());
			stmt.setString(40, entidade.getAval_cep());
			stmt.setBigDecimal(41, entidade.getVl_enc_advoc());
			stmt.setBigDecimal(42, entidade.getVl_hor_advoc());

			// Only the error slot is registered as output; slots 2 to 42 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The error text is the single value read after the call.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// Failures become a TechneApplicationException exactly as in executePrI.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		// Returns null when the procedure is absent; otherwise returns the slot 1 text, which may
		// itself be null.
		return erro;
	}

}
