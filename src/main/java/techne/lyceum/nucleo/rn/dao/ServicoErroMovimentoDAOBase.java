/*
 * Validates LY_ERRO_MOVIMENTO records and connects them to optional stored procedures, as the
 * table-specific base of a ServicoDAO for Ly_erro_movimento entities. getDefinicaoColunas
 * describes the 33 columns in a fixed order. validarCampos and validarPrimaryKey reject missing,
 * oversized or unknown-key records with a LyceumException, and every rejection text is resolved
 * through getErrorMessage. Six execute hooks each call a procedure named after the table, but only
 * when existeEP reports that procedure; they pass the record positionally and return the text the
 * procedure leaves in parameter 1. The PrI, PrD and PrU hooks also copy the procedure's output
 * values back into the entity they were given, so a procedure can rewrite that entity in place.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_erro_movimento;

/**
 * Abstract, so it is only used through a subclass. getRepositorio and existeEP are inherited
 * rather than defined here, and the hooks below override methods declared higher up.
 */
public abstract class ServicoErroMovimentoDAOBase extends ServicoDAO<Ly_erro_movimento> {

	/**
	 * The table name is fixed here, and the six procedure names in the execute hooks embed the
	 * same name, so a rename has to change both places.
	 */
	public String getTabela() {
		return "LY_ERRO_MOVIMENTO";
	}

	/**
	 * Builds the 33 column descriptors of LY_ERRO_MOVIMENTO in a fixed order, with ERRO_MOV first
	 * and DV_CONTA_DEB last. Every non-date size below is the same limit that validarTamanhoCampos
	 * enforces for that column.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each column is one DataMap with three keys: nomeColuna for the column name, tipoColuna
		// for a type name and tamanhoColuna for an Integer size. Position in the list matters,
		// because the procedure calls bind the same columns in the same sequence.
		DataMap menu = new DataMap();
		menu.put("nomeColuna", "ERRO_MOV");
		menu.put("tipoColuna", "T_NUMERO");
		menu.put("tamanhoColuna", 10);
		listaColunas.add(menu);

		// A fresh DataMap is created for every column. Putting the next column into the previous
		// instance would overwrite its keys, and the list would then hold one map many times, all
		// describing the last column added.
		menu = new DataMap();
		menu.put("nomeColuna", "BANCO");
		menu.put("tipoColuna", "T_NUMERO_PEQUENO");
		menu.put("tamanhoColuna", 3);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "IDENT_EMP");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		// Every date column declares size 23. None of them is length-checked in
		// validarTamanhoCampos.
		menu = new DataMap();
		menu.put("nomeColuna", "DATA_PAGTO");
		menu.put("tipoColuna", "T_DATA");
		menu.put("tamanhoColuna", 23);
		listaColunas.add(menu);

		// VALOR_PAGO's size 10 is enforced as decimal precision, not as a count of characters.
		menu = new DataMap();
		menu.put("nomeColuna", "VALOR_PAGO");
		menu.put("tipoColuna", "T_DECIMAL_MEDIO");
		menu.put("tamanhoColuna", 10);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "MOTIVO");
		menu.put("tipoColuna", "T_ALFAMEDIUM");
		menu.put("tamanhoColuna", 50);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DT_INSERCAO");
		menu.put("tipoColuna", "T_DATA");
		menu.put("tamanhoColuna", 23);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "ALUNO");
		menu.put("tipoColuna", "T_CODIGO");
		menu.put("tamanhoColuna", 20);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "BOLETO");
		menu.put("tipoColuna", "T_NUMERO");
		menu.put("tamanhoColuna", 10);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DATA_CRED");
		menu.put("tipoColuna", "T_DATA");
		menu.put("tamanhoColuna", 23);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DATA_BAIXA");
		menu.put("tipoColuna", "T_DATA");
		menu.put("tamanhoColuna", 23);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "TIPO_PAGAMENTO");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "NOSSO_NUMERO");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "NOME_ARQ");
		menu.put("tipoColuna", "T_ALFALARGE");
		menu.put("tamanhoColuna", 100);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "RESP");
		menu.put("tipoColuna", "T_CODIGO");
		menu.put("tamanhoColuna", 20);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "TITULAR");
		menu.put("tipoColuna", "T_ALFAMEDIUM");
		menu.put("tamanhoColuna", 50);
		listaColunas.add(menu);

		// NUMERO_RPS and NUMERO_NFE use the type name numeric rather than a T_ name. Their size 12
		// is the limit validarTamanhoCampos applies to them, compared with 10 for the other Long
		// columns.
		menu = new DataMap();
		menu.put("nomeColuna", "NUMERO_RPS");
		menu.put("tipoColuna", "numeric");
		menu.put("tamanhoColuna", 12);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "NUMERO_NFE");
		menu.put("tipoColuna", "numeric");
		menu.put("tamanhoColuna", 12);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "SITUACAO");
		menu.put("tipoColuna", "T_ALFAMEDIUM");
		menu.put("tamanhoColuna", 50);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "AGENCIA");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "CONTA_BANCO");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "CARTEIRA");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "CONVENIO");
		menu.put("tipoColuna", "T_CODIGO");
		menu.put("tamanhoColuna", 20);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "USUARIO");
		menu.put("tipoColuna", "T_CODIGO");
		menu.put("tamanhoColuna", 20);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "LOTE");
		menu.put("tipoColuna", "T_NUMERO");
		menu.put("tamanhoColuna", 10);
		listaColunas.add(menu);

		// E_LYCEUM and DEB_AUTOM are the T_SIMNAO columns of size 1. They are also the only text
		// columns registered as CHAR in the procedure hooks.
		menu = new DataMap();
		menu.put("nomeColuna", "E_LYCEUM");
		menu.put("tipoColuna", "T_SIMNAO");
		menu.put("tamanhoColuna", 1);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DT_ALT_E_LYCEUM");
		menu.put("tipoColuna", "T_DATA");
		menu.put("tamanhoColuna", 23);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "USU_ALT_E_LYCEUM");
		menu.put("tipoColuna", "T_CODIGO");
		menu.put("tamanhoColuna", 20);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DEB_AUTOM");
		menu.put("tipoColuna", "T_SIMNAO");
		menu.put("tamanhoColuna", 1);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "BANCO_DEB");
		menu.put("tipoColuna", "T_NUMERO_PEQUENO");
		menu.put("tamanhoColuna", 3);
		listaColunas.add(menu);

		// AGENCIA_DEB and DV_CONTA_DEB are the only entries typed with the plain name varchar,
		// with sizes 7 and 2.
		menu = new DataMap();
		menu.put("nomeColuna", "AGENCIA_DEB");
		menu.put("tipoColuna", "varchar");
		menu.put("tamanhoColuna", 7);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "CONTA_DEB");
		menu.put("tipoColuna", "T_ALFASMALL");
		menu.put("tamanhoColuna", 15);
		listaColunas.add(menu);

		menu = new DataMap();
		menu.put("nomeColuna", "DV_CONTA_DEB");
		menu.put("tipoColuna", "varchar");
		menu.put("tamanhoColuna", 2);
		listaColunas.add(menu);

		// A new list is built on every call, so a caller may change the returned list without
		// affecting later calls.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. Each rejection thrown by validarNull,
	 * validarTamanhoCampos and validarPrimaryKey passes one of the keys handled here.
	 */
	public String getErrorMessage(String chave) {
		// Every branch follows the same pattern. MensagemLyceum.get is asked for the key, and if
		// it returns anything other than the key itself, that text is used. If it returns the key
		// unchanged, the Portuguese literal is used instead. For example, when the lookup for the
		// banco.nao.informado key returns that same key, the caller gets "Campo banco não
		// informado.".
		if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.erro_mov.nao.informado")) {
			// When the lookup succeeds it runs twice, once for the comparison and once for the
			// value returned. The text the caller receives is therefore the one from the second
			// call.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo erro_mov não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.erro_mov.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo erro_mov não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.banco.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo banco não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.ident_emp.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ident_emp não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.ident_emp.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ident_emp não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.data_pagto.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_pagto não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.valor_pago.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo valor_pago não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.valor_pago.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo valor_pago não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.precisao.campo.valor_pago.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo valor_pago não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.motivo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo motivo não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.campo.dt_insercao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_insercao não informado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.boleto.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo boleto não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.tipo_pagamento.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_pagamento não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.nosso_numero.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nosso_numero não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.nome_arq.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nome_arq não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.resp.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo resp não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.titular.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo titular não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.numero_rps.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo numero_rps não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.numero_nfe.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo numero_nfe não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.situacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo situacao não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.agencia.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_banco não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.carteira.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo carteira não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.convenio.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo convenio não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo usuario não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.lote.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo lote não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.e_lyceum.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo e_lyceum não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.usu_alt_e_lyceum.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo usu_alt_e_lyceum não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.deb_autom.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo deb_autom não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.banco_deb.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo banco_deb não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.agencia_deb.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo agencia_deb não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.conta_deb.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo conta_deb não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.tamanho.campo.dv_conta_deb.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo dv_conta_deb não permitido.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.erromovimento.nao.cadastrado")) {
			// This is the text validarPrimaryKey raises when the key of a removed or altered
			// record is absent or cannot be found.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ErroMovimento não cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_erro_movimento.cadastro.erromovimento.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ErroMovimento já cadastrado.";
			}
		}
		// A key that matches no branch comes back unchanged, so a caller passing an unknown key
		// sees the raw key as the message. A null chave never gets here, because the first
		// chave.equals call throws NullPointerException.
		return chave;
	}

	/**
	 * Throws a LyceumException for the first required field that Validacoes.ehNullOuVazio reports
	 * as missing, checking in the order below, so each call reports at most one problem. The
	 * fields always required are banco, ident_emp, data_pagto, valor_pago, motivo and dt_insercao.
	 * erro_mov is required only when validaIdentity is true, and all other columns may be left
	 * empty.
	 */
	protected void validarNull(Ly_erro_movimento entidade, boolean validaIdentity) {
		// A missing erro_mov is tolerated only when validaIdentity is false. validarCampos passes
		// false only for INSERCAO, so for REMOCAO and ALTERACAO the record must already carry its
		// erro_mov.
		if(Validacoes.ehNullOuVazio(entidade.getErro_mov())) {
			if(validaIdentity) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.erro_mov.nao.informado"));
			}
		}
		// For example, a record that lacks both banco and motivo fails here with the banco message
		// and never reaches the motivo check. Supplying banco then brings up the motivo message on
		// the next attempt.
		if(Validacoes.ehNullOuVazio(entidade.getBanco())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.banco.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getIdent_emp())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.ident_emp.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getData_pagto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.data_pagto.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getValor_pago())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.valor_pago.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getMotivo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.motivo.nao.informado"));
		}
		// This is the last required field. data_cred, data_baixa and dt_alt_e_lyceum are never
		// demanded.
		if(Validacoes.ehNullOuVazio(entidade.getDt_insercao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.campo.dt_insercao.nao.informado"));
		}
	}

	/**
	 * Enforces the maximum sizes declared in getDefinicaoColunas, skips null fields and throws on
	 * the first field over its limit. Strings are measured with length(), Long and Short wrappers
	 * by the length of their toString() text, and valor_pago by decimal precision. No date field
	 * is checked.
	 */
	protected void validarTamanhoCampos(Ly_erro_movimento entidade) {
		// Counting toString() characters bounds the number of digits. 9999999999 has 10 characters
		// and passes, while 12345678901 has 11 and throws. A minus sign counts as a character, so
		// a negative value is allowed one digit fewer.
		if(entidade.getErro_mov() != null && entidade.getErro_mov().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.erro_mov.nao.permitido"));
		}
		// With a limit of 3, a banco of 999 passes and 1000 throws. -99 is 3 characters and
		// passes, but -100 is 4 and throws.
		if(entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.banco.nao.permitido"));
		}
		// String.length() counts UTF-16 code units, not bytes, so each text limit is in
		// characters. The same rule applies to every String field below.
		if(entidade.getIdent_emp() != null && entidade.getIdent_emp().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.ident_emp.nao.permitido"));
		}
		// valor_pago has no toString check. Its bound is on significant digits after the value has
		// been brought to two decimal places.
		BigDecimal number = entidade.getValor_pago();
		if(!Validacoes.ehNullOuVazio(number)) {
			// setScale rounds half up to two places, and stripTrailingZeros then drops trailing
			// zeros. For example, 1234.565 becomes 1234.57 with precision 6, and 20.50 becomes
			// 20.5 with precision 3.
			number = number.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
			// precision counts the integer and fraction digits together. 12345678.99 has precision
			// 10 and passes, while 123456789.99 has 11 and throws with the tamanho message for
			// valor_pago.
			if(number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.valor_pago.nao.permitido"));
			}
		}
		if(entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
		if(entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// boleto follows the erro_mov rule of at most 10 characters of toString() text.
		if(entidade.getBoleto() != null && entidade.getBoleto().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.boleto.nao.permitido"));
		}
		if(entidade.getTipo_pagamento() != null && entidade.getTipo_pagamento().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.tipo_pagamento.nao.permitido"));
		}
		if(entidade.getNosso_numero() != null && entidade.getNosso_numero().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.nosso_numero.nao.permitido"));
		}
		if(entidade.getNome_arq() != null && entidade.getNome_arq().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		}
		if(entidade.getResp() != null && entidade.getResp().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.resp.nao.permitido"));
		}
		if(entidade.getTitular() != null && entidade.getTitular().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.titular.nao.permitido"));
		}
		// numero_rps, and numero_nfe right after it, allow 12 characters, so a value such as
		// 123456789012 is accepted here although it would fail the 10-character rule used for
		// boleto and lote.
		if(entidade.getNumero_rps() != null && entidade.getNumero_rps().toString().length() > 12) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.numero_rps.nao.permitido"));
		}
		if(entidade.getNumero_nfe() != null && entidade.getNumero_nfe().toString().length() > 12) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.numero_nfe.nao.permitido"));
		}
		if(entidade.getSituacao() != null && entidade.getSituacao().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.situacao.nao.permitido"));
		}
		if(entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.agencia.nao.permitido"));
		}
		if(entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.conta_banco.nao.permitido"));
		}
		if(entidade.getCarteira() != null && entidade.getCarteira().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.carteira.nao.permitido"));
		}
		if(entidade.getConvenio() != null && entidade.getConvenio().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.convenio.nao.permitido"));
		}
		if(entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
		// lote is the last Long checked, with the same 10-character limit as erro_mov and boleto.
		if(entidade.getLote() != null && entidade.getLote().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.lote.nao.permitido"));
		}
		// e_lyceum, and deb_autom below, are limited to one character, matching their T_SIMNAO
		// size of 1. An empty string passes, since its length is 0.
		if(entidade.getE_lyceum() != null && entidade.getE_lyceum().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.e_lyceum.nao.permitido"));
		}
		if(entidade.getUsu_alt_e_lyceum() != null && entidade.getUsu_alt_e_lyceum().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.usu_alt_e_lyceum.nao.permitido"));
		}
		if(entidade.getDeb_autom() != null && entidade.getDeb_autom().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.deb_autom.nao.permitido"));
		}
		// banco_deb is a Short held to 3 characters, the same as banco, so -100 fails here as
		// well.
		if(entidade.getBanco_deb() != null && entidade.getBanco_deb().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.banco_deb.nao.permitido"));
		}
		// agencia_deb allows 7 characters and dv_conta_deb 2, the two columns declared with the
		// varchar type name.
		if(entidade.getAgencia_deb() != null && entidade.getAgencia_deb().length() > 7) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.agencia_deb.nao.permitido"));
		}
		if(entidade.getConta_deb() != null && entidade.getConta_deb().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.conta_deb.nao.permitido"));
		}
		if(entidade.getDv_conta_deb() != null && entidade.getDv_conta_deb().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.tamanho.campo.dv_conta_deb.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from the operation: the new one for INSERCAO, the old one for
	 * REMOCAO and both for ALTERACAO. Any other OperacaoDAO value falls through with no checks. In
	 * each case validarNull runs before validarTamanhoCampos, so a missing field is reported
	 * before an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_erro_movimento entidadeVelha, Ly_erro_movimento entidadeNova, OperacaoDAO operacao) {
		// On insert erro_mov may still be empty, so validaIdentity is false. All length limits
		// apply as usual.
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			// The record being removed must itself be complete, erro_mov included, and within its
			// limits. entidadeNova is not examined in this case.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked first, so when both are invalid the message describes
			// entidadeNova. The old entity is held to the same rules, so a stored row that breaks
			// them cannot be altered through this path.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that the key exists through the repository and throws the nao.cadastrado message when
	 * it does not. INSERCAO and every other operation pass without any check here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_erro_movimento entidadeVelha, Ly_erro_movimento entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test short-circuits, so existePK is only called with a non-null key. An old
			// entity with no key, or with a key the repository does not find for
			// Ly_erro_movimento, stops the removal.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_erro_movimento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.erromovimento.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// The ALTERACAO test is looser. A null key on the new entity passes without any
			// repository call, and only a non-null key that is not found throws. The old entity's
			// key is not checked here.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_erro_movimento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_movimento.cadastro.erromovimento.nao.cadastrado"));
			}
		}
		
	}

	/**
	 * Calls a_APrI_LY_ERRO_MOVIMENTO with the whole record and then writes every value the
	 * procedure returns back into entidade, so the procedure can fill in or change fields in
	 * place. The result is the procedure's text from parameter 1, or null when the procedure does
	 * not exist. A database failure surfaces as a TechneApplicationException.
	 */
	@Override
	protected String executePrI(Ly_erro_movimento entidade) {
		// existeEP guards the call by procedure name. When the procedure is absent nothing is sent
		// to the database, entidade stays as it was and the caller receives null.
		if(!existeEP("a_APrI_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		// The connection belongs to the repository. Only the CallableStatement opened below is
		// closed by this method, and the connection is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The escape syntax declares 34 placeholders, and every index bound or registered below
		// must fall within them. An index past the count raises SQLException, which the catch
		// converts like any other failure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 carries the procedure's error text out. Parameters 2 to 34 hold the
			// columns in getDefinicaoColunas order, from ERRO_MOV to DV_CONTA_DEB. Moving or
			// adding a column means changing the placeholders, setters, registrations and reads
			// together.
			// Parameter 1 goes in as null, so any text found there after the call was set by the
			// procedure.
			stmt.setString(1, null);
			// Wrapper numbers are sent as BigDecimal, and dates as java.sql.Timestamp built from
			// the millisecond value. A null field is sent as SQL NULL.
			stmt.setBigDecimal(2, entidade.getErro_mov() != null ? new BigDecimal(entidade.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(4, entidade.getIdent_emp());
			stmt.setTimestamp(5, entidade.getData_pagto() != null ? new java.sql.Timestamp(entidade.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidade.getValor_pago());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidade.getAluno());
			stmt.setBigDecimal(10, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto()) : null);
			stmt.setTimestamp(11, entidade.getData_cred() != null ? new java.sql.Timestamp(entidade.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidade.getData_baixa() != null ? new java.sql.Timestamp(entidade.getData_baixa().getTime()) : null);
			stmt.setString(13, entidade.getTipo_pagamento());
			stmt.setString(14, entidade.getNosso_numero());
			stmt.setString(15, entidade.getNome_arq());
			stmt.setString(16, entidade.getResp());
			stmt.setString(17, entidade.getTitular());
			stmt.setBigDecimal(18, entidade.getNumero_rps() != null ? new BigDecimal(entidade.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_nfe() != null ? new BigDecimal(entidade.getNumero_nfe()) : null);
			stmt.setString(20, entidade.getSituacao());
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getCarteira());
			stmt.setString(24, entidade.getConvenio());
			stmt.setString(25, entidade.getUsuario());
			stmt.setBigDecimal(26, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString(27, entidade.getE_lyceum());
			stmt.setTimestamp(28, entidade.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidade.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidade.getUsu_alt_e_lyceum());
			stmt.setString(30, entidade.getDeb_autom());
			stmt.setBigDecimal(31, entidade.getBanco_deb() != null ? new BigDecimal(entidade.getBanco_deb()) : null);
			stmt.setString(32, entidade.getAgencia_deb());
			stmt.setString(33, entidade.getConta_deb());
			stmt.setString(34, entidade.getDv_conta_deb());
			// Registering 2 to 34 for output as well turns them into in/out parameters: they carry
			// the record in and bring the procedure's version back. Each SQL type chosen here
			// pairs with the getter used after execute, for example TIMESTAMP with getTimestamp.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			// VALOR_PAGO is the only column registered as DECIMAL. It is bound with setBigDecimal
			// and read back with getBigDecimal.
			stmt.registerOutParameter(6, Types.DECIMAL);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.NUMERIC);
			// E_LYCEUM at 27 and DEB_AUTOM at 30 are registered as CHAR, unlike the other text
			// columns, matching their one-character T_SIMNAO definitions.
			stmt.registerOutParameter(27, Types.CHAR);
			stmt.registerOutParameter(28, Types.TIMESTAMP);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.CHAR);
			stmt.registerOutParameter(31, Types.NUMERIC);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
	

			// If execute throws, control moves to the catch before any field is copied back, so a
			// failed call leaves entidade unchanged.
			stmt.execute();
			// The error text is read first and returned as it is, even when it is non-null. The
			// entity is still overwritten afterwards, and what to do with the text is up to the
			// caller.
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so the getString test is what tells a real null from
			// zero. An empty ERRO_MOV gives null, while a returned 0 gives 0L. The same guard
			// protects every numeric wrapper read below.
			entidade.setErro_mov(stmt.getString(2) != null ? stmt.getLong(2) : null);
			// BANCO, and BANCO_DEB at 31, are read with getShort into a Short, the wrapper type
			// that validarTamanhoCampos limits to 3 characters.
			entidade.setBanco(stmt.getString(3) != null ? stmt.getShort(3) : null);
			entidade.setIdent_emp(stmt.getString(4));
			// Dates are read back with getTimestamp, matching the TIMESTAMP registration of the
			// parameters, so after the call the entity holds java.sql.Timestamp values.
			entidade.setData_pagto(stmt.getTimestamp(5));
			// getBigDecimal already returns null for SQL NULL, so valor_pago needs no getString
			// guard.
			entidade.setValor_pago(stmt.getBigDecimal(6));
			entidade.setMotivo(stmt.getString(7));
			entidade.setDt_insercao(stmt.getTimestamp(8));
			entidade.setAluno(stmt.getString(9));
			entidade.setBoleto(stmt.getString(10) != null ? stmt.getLong(10) : null);
			entidade.setData_cred(stmt.getTimestamp(11));
			entidade.setData_baixa(stmt.getTimestamp(12));
			entidade.setTipo_pagamento(stmt.getString(13));
			entidade.setNosso_numero(stmt.getString(14));
			entidade.setNome_arq(stmt.getString(15));
			entidade.setResp(stmt.getString(16));
			entidade.setTitular(stmt.getString(17));
			entidade.setNumero_rps(stmt.getString(18) != null ? stmt.getLong(18) : null);
			entidade.setNumero_nfe(stmt.getString(19) != null ? stmt.getLong(19) : null);
			entidade.setSituacao(stmt.getString(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setCarteira(stmt.getString(23));
			entidade.setConvenio(stmt.getString(24));
			entidade.setUsuario(stmt.getString(25));
			entidade.setLote(stmt.getString(26) != null ? stmt.getLong(26) : null);
			entidade.setE_lyceum(stmt.getString(27));
			entidade.setDt_alt_e_lyceum(stmt.getTimestamp(28));
			entidade.setUsu_alt_e_lyceum(stmt.getString(29));
			entidade.setDeb_autom(stmt.getString(30));
			entidade.setBanco_deb(stmt.getString(31) != null ? stmt.getShort(31) : null);
			entidade.setAgencia_deb(stmt.getString(32));
			entidade.setConta_deb(stmt.getString(33));
			entidade.setDv_conta_deb(stmt.getString(34));

			// Returning from inside the try block still closes the statement.
			return erro;
		} catch (SQLException e) {
			// Only the message text of the SQLException reaches the caller, wrapped in a
			// TechneApplicationException. The error code picks a branch, but both branches build
			// the same exception, so the code itself is not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_ERRO_MOVIMENTO with the same 34 inputs as executePrI but registers only
	 * parameter 1 for output. The procedure sees the record and can report text, but entidade is
	 * never modified. The method returns null when the procedure is absent.
	 */
	@Override
	protected String executePoI(Ly_erro_movimento entidade) {
		if(!existeEP("a_APoI_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Every slot here is bound exactly as in executePrI. Changing a position in one hook
		// without the other would send the two procedures different layouts.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getErro_mov() != null ? new BigDecimal(entidade.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(4, entidade.getIdent_emp());
			stmt.setTimestamp(5, entidade.getData_pagto() != null ? new java.sql.Timestamp(entidade.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidade.getValor_pago());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidade.getAluno());
			stmt.setBigDecimal(10, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto()) : null);
			stmt.setTimestamp(11, entidade.getData_cred() != null ? new java.sql.Timestamp(entidade.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidade.getData_baixa() != null ? new java.sql.Timestamp(entidade.getData_baixa().getTime()) : null);
			stmt.setString(13, entidade.getTipo_pagamento());
			stmt.setString(14, entidade.getNosso_numero());
			stmt.setString(15, entidade.getNome_arq());
			stmt.setString(16, entidade.getResp());
			stmt.setString(17, entidade.getTitular());
			stmt.setBigDecimal(18, entidade.getNumero_rps() != null ? new BigDecimal(entidade.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_nfe() != null ? new BigDecimal(entidade.getNumero_nfe()) : null);
			stmt.setString(20, entidade.getSituacao());
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getCarteira());
			stmt.setString(24, entidade.getConvenio());
			stmt.setString(25, entidade.getUsuario());
			stmt.setBigDecimal(26, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString(27, entidade.getE_lyceum());
			stmt.setTimestamp(28, entidade.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidade.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidade.getUsu_alt_e_lyceum());
			stmt.setString(30, entidade.getDeb_autom());
			stmt.setBigDecimal(31, entidade.getBanco_deb() != null ? new BigDecimal(entidade.getBanco_deb()) : null);
			stmt.setString(32, entidade.getAgencia_deb());
			stmt.setString(33, entidade.getConta_deb());
			stmt.setString(34, entidade.getDv_conta_deb());
			// Only the error slot is registered, so slots 2 to 34 are plain inputs and nothing is
			// copied back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
	

			// The boolean result of execute is ignored here and in the other hooks; only the
			// output parameter is used.
			stmt.execute();
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// As in executePrI, the SQLException becomes a TechneApplicationException carrying
			// only its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Takes (entidadeNova, entidadeVelha) but binds the old record first: slots 2 to 34 hold
	 * entidadeVelha and slots 35 to 67 hold entidadeNova. Only the new half is registered for
	 * output and read back, so the procedure may rewrite entidadeNova while entidadeVelha is never
	 * changed.
	 */
	@Override
	protected String executePrU(Ly_erro_movimento entidadeNova, Ly_erro_movimento entidadeVelha) {
		if(!existeEP("a_APrU_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 67 placeholders: slot 1 for the error text plus the 33 columns twice. Adding a column
		// means adding two placeholders and shifting every index from the start of the new block
		// onward.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Slots 2 to 34 mirror executePrI's single-record layout, filled here from
			// entidadeVelha with the same null and type conversions.
			stmt.setBigDecimal(2, entidadeVelha.getErro_mov() != null ? new BigDecimal(entidadeVelha.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(4, entidadeVelha.getIdent_emp());
			stmt.setTimestamp(5, entidadeVelha.getData_pagto() != null ? new java.sql.Timestamp(entidadeVelha.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getValor_pago());
			stmt.setString(7, entidadeVelha.getMotivo());
			stmt.setTimestamp(8, entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getAluno());
			stmt.setBigDecimal(10, entidadeVelha.getBoleto() != null ? new BigDecimal(entidadeVelha.getBoleto()) : null);
			stmt.setTimestamp(11, entidadeVelha.getData_cred() != null ? new java.sql.Timestamp(entidadeVelha.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getData_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getData_baixa().getTime()) : null);
			stmt.setString(13, entidadeVelha.getTipo_pagamento());
			stmt.setString(14, entidadeVelha.getNosso_numero());
			stmt.setString(15, entidadeVelha.getNome_arq());
			stmt.setString(16, entidadeVelha.getResp());
			stmt.setString(17, entidadeVelha.getTitular());
			stmt.setBigDecimal(18, entidadeVelha.getNumero_rps() != null ? new BigDecimal(entidadeVelha.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidadeVelha.getNumero_nfe() != null ? new BigDecimal(entidadeVelha.getNumero_nfe()) : null);
			stmt.setString(20, entidadeVelha.getSituacao());
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getCarteira());
			stmt.setString(24, entidadeVelha.getConvenio());
			stmt.setString(25, entidadeVelha.getUsuario());
			stmt.setBigDecimal(26, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setString(27, entidadeVelha.getE_lyceum());
			stmt.setTimestamp(28, entidadeVelha.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidadeVelha.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidadeVelha.getUsu_alt_e_lyceum());
			stmt.setString(30, entidadeVelha.getDeb_autom());
			stmt.setBigDecimal(31, entidadeVelha.getBanco_deb() != null ? new BigDecimal(entidadeVelha.getBanco_deb()) : null);
			stmt.setString(32, entidadeVelha.getAgencia_deb());
			stmt.setString(33, entidadeVelha.getConta_deb());
			stmt.setString(34, entidadeVelha.getDv_conta_deb());
			// Slot 35 starts the new record, and each column's slot is its executePrI slot plus
			// 33. For example, VALOR_PAGO sits at 6 and 39, and DV_CONTA_DEB at 34 and 67.
			stmt.setBigDecimal(35, entidadeNova.getErro_mov() != null ? new BigDecimal(entidadeNova.getErro_mov()) : null);
			stmt.setBigDecimal(36, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(37, entidadeNova.getIdent_emp());
			stmt.setTimestamp(38, entidadeNova.getData_pagto() != null ? new java.sql.Timestamp(entidadeNova.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(39, entidadeNova.getValor_pago());
			stmt.setString(40, entidadeNova.getMotivo());
			stmt.setTimestamp(41, entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setString(42, entidadeNova.getAluno());
			stmt.setBigDecimal(43, entidadeNova.getBoleto() != null ? new BigDecimal(entidadeNova.getBoleto()) : null);
			stmt.setTimestamp(44, entidadeNova.getData_cred() != null ? new java.sql.Timestamp(entidadeNova.getData_cred().getTime()) : null);
			stmt.setTimestamp(45, entidadeNova.getData_baixa() != null ? new java.sql.Timestamp(entidadeNova.getData_baixa().getTime()) : null);
			stmt.setString(46, entidadeNova.getTipo_pagamento());
			stmt.setString(47, entidadeNova.getNosso_numero());
			stmt.setString(48, entidadeNova.getNome_arq());
			stmt.setString(49, entidadeNova.getResp());
			stmt.setString(50, entidadeNova.getTitular());
			stmt.setBigDecimal(51, entidadeNova.getNumero_rps() != null ? new BigDecimal(entidadeNova.getNumero_rps()) : null);
			stmt.setBigDecimal(52, entidadeNova.getNumero_nfe() != null ? new BigDecimal(entidadeNova.getNumero_nfe()) : null);
			stmt.setString(53, entidadeNova.getSituacao());
			stmt.setString(54, entidadeNova.getAgencia());
			stmt.setString(55, entidadeNova.getConta_banco());
			stmt.setString(56, entidadeNova.getCarteira());
			stmt.setString(57, entidadeNova.getConvenio());
			stmt.setString(58, entidadeNova.getUsuario());
			stmt.setBigDecimal(59, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setString(60, entidadeNova.getE_lyceum());
			stmt.setTimestamp(61, entidadeNova.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidadeNova.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(62, entidadeNova.getUsu_alt_e_lyceum());
			stmt.setString(63, entidadeNova.getDeb_autom());
			stmt.setBigDecimal(64, entidadeNova.getBanco_deb() != null ? new BigDecimal(entidadeNova.getBanco_deb()) : null);
			stmt.setString(65, entidadeNova.getAgencia_deb());
			stmt.setString(66, entidadeNova.getConta_deb());
			stmt.setString(67, entidadeNova.getDv_conta_deb());
			// Registering 1 and 35 to 67 makes only the new half in/out. entidadeVelha's values go
			// in but are not read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.NUMERIC);
			stmt.registerOutParameter(36, Types.NUMERIC);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.TIMESTAMP);
			stmt.registerOutParameter(39, Types.DECIMAL);
			stmt.registerOutParameter(40, Types.VARCHAR);
			stmt.registerOutParameter(41, Types.TIMESTAMP);
			stmt.registerOutParameter(42, Types.VARCHAR);
			stmt.registerOutParameter(43, Types.NUMERIC);
			stmt.registerOutParameter(44, Types.TIMESTAMP);
			stmt.registerOutParameter(45, Types.TIMESTAMP);
			stmt.registerOutParameter(46, Types.VARCHAR);
			stmt.registerOutParameter(47, Types.VARCHAR);
			stmt.registerOutParameter(48, Types.VARCHAR);
			stmt.registerOutParameter(49, Types.VARCHAR);
			stmt.registerOutParameter(50, Types.VARCHAR);
			stmt.registerOutParameter(51, Types.NUMERIC);
			stmt.registerOutParameter(52, Types.NUMERIC);
			stmt.registerOutParameter(53, Types.VARCHAR);
			stmt.registerOutParameter(54, Types.VARCHAR);
			stmt.registerOutParameter(55, Types.VARCHAR);
			stmt.registerOutParameter(56, Types.VARCHAR);
			stmt.registerOutParameter(57, Types.VARCHAR);
			stmt.registerOutParameter(58, Types.VARCHAR);
			stmt.registerOutParameter(59, Types.NUMERIC);
			stmt.registerOutParameter(60, Types.CHAR);
			stmt.registerOutParameter(61, Types.TIMESTAMP);
			stmt.registerOutParameter(62, Types.VARCHAR);
			stmt.registerOutParameter(63, Types.CHAR);
			stmt.registerOutParameter(64, Types.NUMERIC);
			stmt.registerOutParameter(65, Types.VARCHAR);
			stmt.registerOutParameter(66, Types.VARCHAR);
			stmt.registerOutParameter(67, Types.VARCHAR);
	

			// If execute fails, entidadeNova keeps the values it was passed, because the copy-back
			// below never runs.
			stmt.execute();
			erro = stmt.getString(1);
			// Values read from 35 to 67 replace every field of entidadeNova. Numbers get the same
			// null handling as in the single-entity calls, and dates come back as
			// java.sql.Timestamp.
			entidadeNova.setErro_mov(stmt.getString(35) != null ? stmt.getLong(35) : null);
			entidadeNova.setBanco(stmt.getString(36) != null ? stmt.getShort(36) : null);
			entidadeNova.setIdent_emp(stmt.getString(37));
			entidadeNova.setData_pagto(stmt.getTimestamp(38));
			entidadeNova.setValor_pago(stmt.getBigDecimal(39));
			entidadeNova.setMotivo(stmt.getString(40));
			entidadeNova.setDt_insercao(stmt.getTimestamp(41));
			entidadeNova.setAluno(stmt.getString(42));
			entidadeNova.setBoleto(stmt.getString(43) != null ? stmt.getLong(43) : null);
			entidadeNova.setData_cred(stmt.getTimestamp(44));
			entidadeNova.setData_baixa(stmt.getTimestamp(45));
			entidadeNova.setTipo_pagamento(stmt.getString(46));
			entidadeNova.setNosso_numero(stmt.getString(47));
			entidadeNova.setNome_arq(stmt.getString(48));
			entidadeNova.setResp(stmt.getString(49));
			entidadeNova.setTitular(stmt.getString(50));
			entidadeNova.setNumero_rps(stmt.getString(51) != null ? stmt.getLong(51) : null);
			entidadeNova.setNumero_nfe(stmt.getString(52) != null ? stmt.getLong(52) : null);
			entidadeNova.setSituacao(stmt.getString(53));
			entidadeNova.setAgencia(stmt.getString(54));
			entidadeNova.setConta_banco(stmt.getString(55));
			entidadeNova.setCarteira(stmt.getString(56));
			entidadeNova.setConvenio(stmt.getString(57));
			entidadeNova.setUsuario(stmt.getString(58));
			entidadeNova.setLote(stmt.getString(59) != null ? stmt.getLong(59) : null);
			entidadeNova.setE_lyceum(stmt.getString(60));
			entidadeNova.setDt_alt_e_lyceum(stmt.getTimestamp(61));
			entidadeNova.setUsu_alt_e_lyceum(stmt.getString(62));
			entidadeNova.setDeb_autom(stmt.getString(63));
			entidadeNova.setBanco_deb(stmt.getString(64) != null ? stmt.getShort(64) : null);
			entidadeNova.setAgencia_deb(stmt.getString(65));
			entidadeNova.setConta_deb(stmt.getString(66));
			entidadeNova.setDv_conta_deb(stmt.getString(67));

			// The text is returned after entidadeNova has already been overwritten, so a non-null
			// result still leaves the procedure's values in that entity.
			return erro;
		} catch (SQLException e) {
			// The same conversion as the other hooks: a TechneApplicationException built from the
			// message alone.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same 67 slots as executePrU, old record first, but registers only the error slot,
	 * so neither entity is modified. It returns null without calling anything when the procedure
	 * is absent.
	 */
	@Override
	protected String executePoU(Ly_erro_movimento entidadeNova, Ly_erro_movimento entidadeVelha) {
		if(!existeEP("a_APoU_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// These indexes must stay aligned with executePrU, because both hooks treat 2 to 34 as
		// entidadeVelha and 35 to 67 as entidadeNova.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getErro_mov() != null ? new BigDecimal(entidadeVelha.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
			stmt.setString(4, entidadeVelha.getIdent_emp());
			stmt.setTimestamp(5, entidadeVelha.getData_pagto() != null ? new java.sql.Timestamp(entidadeVelha.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getValor_pago());
			stmt.setString(7, entidadeVelha.getMotivo());
			stmt.setTimestamp(8, entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getAluno());
			stmt.setBigDecimal(10, entidadeVelha.getBoleto() != null ? new BigDecimal(entidadeVelha.getBoleto()) : null);
			stmt.setTimestamp(11, entidadeVelha.getData_cred() != null ? new java.sql.Timestamp(entidadeVelha.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getData_baixa() != null ? new java.sql.Timestamp(entidadeVelha.getData_baixa().getTime()) : null);
			stmt.setString(13, entidadeVelha.getTipo_pagamento());
			stmt.setString(14, entidadeVelha.getNosso_numero());
			stmt.setString(15, entidadeVelha.getNome_arq());
			stmt.setString(16, entidadeVelha.getResp());
			stmt.setString(17, entidadeVelha.getTitular());
			stmt.setBigDecimal(18, entidadeVelha.getNumero_rps() != null ? new BigDecimal(entidadeVelha.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidadeVelha.getNumero_nfe() != null ? new BigDecimal(entidadeVelha.getNumero_nfe()) : null);
			stmt.setString(20, entidadeVelha.getSituacao());
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getCarteira());
			stmt.setString(24, entidadeVelha.getConvenio());
			stmt.setString(25, entidadeVelha.getUsuario());
			stmt.setBigDecimal(26, entidadeVelha.getLote() != null ? new BigDecimal(entidadeVelha.getLote()) : null);
			stmt.setString(27, entidadeVelha.getE_lyceum());
			stmt.setTimestamp(28, entidadeVelha.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidadeVelha.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidadeVelha.getUsu_alt_e_lyceum());
			stmt.setString(30, entidadeVelha.getDeb_autom());
			stmt.setBigDecimal(31, entidadeVelha.getBanco_deb() != null ? new BigDecimal(entidadeVelha.getBanco_deb()) : null);
			stmt.setString(32, entidadeVelha.getAgencia_deb());
			stmt.setString(33, entidadeVelha.getConta_deb());
			stmt.setString(34, entidadeVelha.getDv_conta_deb());
			stmt.setBigDecimal(35, entidadeNova.getErro_mov() != null ? new BigDecimal(entidadeNova.getErro_mov()) : null);
			stmt.setBigDecimal(36, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
			stmt.setString(37, entidadeNova.getIdent_emp());
			stmt.setTimestamp(38, entidadeNova.getData_pagto() != null ? new java.sql.Timestamp(entidadeNova.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(39, entidadeNova.getValor_pago());
			stmt.setString(40, entidadeNova.getMotivo());
			stmt.setTimestamp(41, entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setString(42, entidadeNova.getAluno());
			stmt.setBigDecimal(43, entidadeNova.getBoleto() != null ? new BigDecimal(entidadeNova.getBoleto()) : null);
			stmt.setTimestamp(44, entidadeNova.getData_cred() != null ? new java.sql.Timestamp(entidadeNova.getData_cred().getTime()) : null);
			stmt.setTimestamp(45, entidadeNova.getData_baixa() != null ? new java.sql.Timestamp(entidadeNova.getData_baixa().getTime()) : null);
			stmt.setString(46, entidadeNova.getTipo_pagamento());
			stmt.setString(47, entidadeNova.getNosso_numero());
			stmt.setString(48, entidadeNova.getNome_arq());
			stmt.setString(49, entidadeNova.getResp());
			stmt.setString(50, entidadeNova.getTitular());
			stmt.setBigDecimal(51, entidadeNova.getNumero_rps() != null ? new BigDecimal(entidadeNova.getNumero_rps()) : null);
			stmt.setBigDecimal(52, entidadeNova.getNumero_nfe() != null ? new BigDecimal(entidadeNova.getNumero_nfe()) : null);
			stmt.setString(53, entidadeNova.getSituacao());
			stmt.setString(54, entidadeNova.getAgencia());
			stmt.setString(55, entidadeNova.getConta_banco());
			stmt.setString(56, entidadeNova.getCarteira());
			stmt.setString(57, entidadeNova.getConvenio());
			stmt.setString(58, entidadeNova.getUsuario());
			stmt.setBigDecimal(59, entidadeNova.getLote() != null ? new BigDecimal(entidadeNova.getLote()) : null);
			stmt.setString(60, entidadeNova.getE_lyceum());
			stmt.setTimestamp(61, entidadeNova.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidadeNova.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(62, entidadeNova.getUsu_alt_e_lyceum());
			stmt.setString(63, entidadeNova.getDeb_autom());
			stmt.setBigDecimal(64, entidadeNova.getBanco_deb() != null ? new BigDecimal(entidadeNova.getBanco_deb()) : null);
			stmt.setString(65, entidadeNova.getAgencia_deb());
			stmt.setString(66, entidadeNova.getConta_deb());
			stmt.setString(67, entidadeNova.getDv_conta_deb());
			// Unlike executePrU, slots 35 to 67 are not registered for output, so anything the
			// procedure writes to them is discarded.
			stmt.registerOutParameter(1, Types.VARCHAR);
	

			stmt.execute();
			// The procedure's text, or null if it left slot 1 unset, is the only result of this
			// hook.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses the same in/out layout and copy-back as executePrI, but for a_APrD_LY_ERRO_MOVIMENTO,
	 * so that procedure can also rewrite the fields of entidade before this method returns.
	 */
	@Override
	protected String executePrD(Ly_erro_movimento entidade) {
		if(!existeEP("a_APrD_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 34-slot layout is the single-record one shared with executePrI, executePoI and
		// executePoD.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getErro_mov() != null ? new BigDecimal(entidade.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(4, entidade.getIdent_emp());
			stmt.setTimestamp(5, entidade.getData_pagto() != null ? new java.sql.Timestamp(entidade.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidade.getValor_pago());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidade.getAluno());
			stmt.setBigDecimal(10, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto()) : null);
			stmt.setTimestamp(11, entidade.getData_cred() != null ? new java.sql.Timestamp(entidade.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidade.getData_baixa() != null ? new java.sql.Timestamp(entidade.getData_baixa().getTime()) : null);
			stmt.setString(13, entidade.getTipo_pagamento());
			stmt.setString(14, entidade.getNosso_numero());
			stmt.setString(15, entidade.getNome_arq());
			stmt.setString(16, entidade.getResp());
			stmt.setString(17, entidade.getTitular());
			stmt.setBigDecimal(18, entidade.getNumero_rps() != null ? new BigDecimal(entidade.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_nfe() != null ? new BigDecimal(entidade.getNumero_nfe()) : null);
			stmt.setString(20, entidade.getSituacao());
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getCarteira());
			stmt.setString(24, entidade.getConvenio());
			stmt.setString(25, entidade.getUsuario());
			stmt.setBigDecimal(26, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString(27, entidade.getE_lyceum());
			stmt.setTimestamp(28, entidade.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidade.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidade.getUsu_alt_e_lyceum());
			stmt.setString(30, entidade.getDeb_autom());
			stmt.setBigDecimal(31, entidade.getBanco_deb() != null ? new BigDecimal(entidade.getBanco_deb()) : null);
			stmt.setString(32, entidade.getAgencia_deb());
			stmt.setString(33, entidade.getConta_deb());
			stmt.setString(34, entidade.getDv_conta_deb());
			// The registration types repeat executePrI's column-by-column mapping. A change to one
			// column's SQL type has to be made here, in executePrI and in executePrU's 35 to 67
			// block.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.DECIMAL);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.TIMESTAMP);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.CHAR);
			stmt.registerOutParameter(28, Types.TIMESTAMP);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.CHAR);
			stmt.registerOutParameter(31, Types.NUMERIC);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
	

			stmt.execute();
			erro = stmt.getString(1);
			// The copy-back mirrors executePrI: guarded numeric reads, getTimestamp for dates and
			// direct reads for strings and valor_pago.
			entidade.setErro_mov(stmt.getString(2) != null ? stmt.getLong(2) : null);
			entidade.setBanco(stmt.getString(3) != null ? stmt.getShort(3) : null);
			entidade.setIdent_emp(stmt.getString(4));
			entidade.setData_pagto(stmt.getTimestamp(5));
			entidade.setValor_pago(stmt.getBigDecimal(6));
			entidade.setMotivo(stmt.getString(7));
			entidade.setDt_insercao(stmt.getTimestamp(8));
			entidade.setAluno(stmt.getString(9));
			entidade.setBoleto(stmt.getString(10) != null ? stmt.getLong(10) : null);
			entidade.setData_cred(stmt.getTimestamp(11));
			entidade.setData_baixa(stmt.getTimestamp(12));
			entidade.setTipo_pagamento(stmt.getString(13));
			entidade.setNosso_numero(stmt.getString(14));
			entidade.setNome_arq(stmt.getString(15));
			entidade.setResp(stmt.getString(16));
			entidade.setTitular(stmt.getString(17));
			entidade.setNumero_rps(stmt.getString(18) != null ? stmt.getLong(18) : null);
			entidade.setNumero_nfe(stmt.getString(19) != null ? stmt.getLong(19) : null);
			entidade.setSituacao(stmt.getString(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setCarteira(stmt.getString(23));
			entidade.setConvenio(stmt.getString(24));
			entidade.setUsuario(stmt.getString(25));
			entidade.setLote(stmt.getString(26) != null ? stmt.getLong(26) : null);
			entidade.setE_lyceum(stmt.getString(27));
			entidade.setDt_alt_e_lyceum(stmt.getTimestamp(28));
			entidade.setUsu_alt_e_lyceum(stmt.getString(29));
			entidade.setDeb_autom(stmt.getString(30));
			entidade.setBanco_deb(stmt.getString(31) != null ? stmt.getShort(31) : null);
			entidade.setAgencia_deb(stmt.getString(32));
			entidade.setConta_deb(stmt.getString(33));
			entidade.setDv_conta_deb(stmt.getString(34));

			// As in executePrI, the entity has already been overwritten when the error text is
			// returned.
			return erro;
		} catch (SQLException e) {
			// The SQLException is reduced to its message inside a TechneApplicationException.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Passes the record to a_APoD_LY_ERRO_MOVIMENTO as input only and returns its parameter 1
	 * text, without modifying entidade. Like the other hooks, it returns null without touching the
	 * database when existeEP finds no such procedure.
	 */
	@Override
	protected String executePoD(Ly_erro_movimento entidade) {
		if(!existeEP("a_APoD_LY_ERRO_MOVIMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 34 slots are bound in the same order as executePrD, so both procedures receive the
		// same layout.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ERRO_MOVIMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getErro_mov() != null ? new BigDecimal(entidade.getErro_mov()) : null);
			stmt.setBigDecimal(3, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
			stmt.setString(4, entidade.getIdent_emp());
			stmt.setTimestamp(5, entidade.getData_pagto() != null ? new java.sql.Timestamp(entidade.getData_pagto().getTime()) : null);
			stmt.setBigDecimal(6, entidade.getValor_pago());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setString(9, entidade.getAluno());
			stmt.setBigDecimal(10, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto()) : null);
			stmt.setTimestamp(11, entidade.getData_cred() != null ? new java.sql.Timestamp(entidade.getData_cred().getTime()) : null);
			stmt.setTimestamp(12, entidade.getData_baixa() != null ? new java.sql.Timestamp(entidade.getData_baixa().getTime()) : null);
			stmt.setString(13, entidade.getTipo_pagamento());
			stmt.setString(14, entidade.getNosso_numero());
			stmt.setString(15, entidade.getNome_arq());
			stmt.setString(16, entidade.getResp());
			stmt.setString(17, entidade.getTitular());
			stmt.setBigDecimal(18, entidade.getNumero_rps() != null ? new BigDecimal(entidade.getNumero_rps()) : null);
			stmt.setBigDecimal(19, entidade.getNumero_nfe() != null ? new BigDecimal(entidade.getNumero_nfe()) : null);
			stmt.setString(20, entidade.getSituacao());
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getCarteira());
			stmt.setString(24, entidade.getConvenio());
			stmt.setString(25, entidade.getUsuario());
			stmt.setBigDecimal(26, entidade.getLote() != null ? new BigDecimal(entidade.getLote()) : null);
			stmt.setString(27, entidade.getE_lyceum());
			stmt.setTimestamp(28, entidade.getDt_alt_e_lyceum() != null ? new java.sql.Timestamp(entidade.getDt_alt_e_lyceum().getTime()) : null);
			stmt.setString(29, entidade.getUsu_alt_e_lyceum());
			stmt.setString(30, entidade.getDeb_autom());
			stmt.setBigDecimal(31, entidade.getBanco_deb() != null ? new BigDecimal(entidade.getBanco_deb()) : null);
			stmt.setString(32, entidade.getAgencia_deb());
			stmt.setString(33, entidade.getConta_deb());
			stmt.setString(34, entidade.getDv_conta_deb());
			// Only the error slot is an output, as in executePoI.
			stmt.registerOutParameter(1, Types.VARCHAR);
	

			stmt.execute();
			// The returned text comes straight from slot 1 and is null when the procedure leaves
			// it unset.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Failures are handled as in every other hook, with only the message text passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
