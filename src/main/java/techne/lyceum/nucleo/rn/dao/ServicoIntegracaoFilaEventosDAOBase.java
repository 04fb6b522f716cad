/*
 * Describes the LY_INTEGRACAO_FILA_EVENTOS table to the generic ServicoDAO layer and guards writes
 * to it. It lists the nineteen columns, checks required fields, field lengths and key existence,
 * and calls six optional stored procedures named after the hooks PrI, PoI, PrU, PoU, PrD and PoD.
 * validarCampos and validarPrimaryKey use the OperacaoDAO value to choose whether to check the old
 * entity, the new one or both. Every failed check throws a LyceumException whose text comes from
 * getErrorMessage. Each procedure hook binds the entity's fields by position and returns the
 * procedure's error text; PrI, PrU and PrD also copy the procedure's output values back into the
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.Connection;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_integracao_fila_eventos;

/**
 * Declared abstract, so it is only used through a subclass. It fixes the table, the column
 * metadata, the validation rules and the procedure calls for Ly_integracao_fila_eventos entities.
 */
public abstract class ServicoIntegracaoFilaEventosDAOBase extends ServicoDAO<Ly_integracao_fila_eventos> {

	/**
	 * The same literal appears as the suffix of all six procedure names passed to existeEP and
	 * prepareCall below. Renaming the table therefore means changing those strings too.
	 */
	public String getTabela() {
		return "LY_INTEGRACAO_FILA_EVENTOS";
	}
	
	/**
	 * Builds a new list on every call, so a caller that edits the returned list does not affect
	 * later calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
	 * The list order from 0 to 18 matches the order the procedure hooks bind the fields in.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new java.util.ArrayList<DataMap>();
		
		// 0
		DataMap id_fila_eventos = new DataMap();
		// The size 15 here matches the digit-count limit on the identifier in
		// validarTamanhoCampos.
		id_fila_eventos.put("nomeColuna", "ID_FILA_EVENTOS");
		id_fila_eventos.put("tipoColuna", "T_NUMERO_GRANDE");
		id_fila_eventos.put("tamanhoColuna", 15);
		listaColunas.add(id_fila_eventos);
		
		// 1
		DataMap data_inclusao = new DataMap();
		// Date columns carry size 23, but validarTamanhoCampos never checks a date. Of the three
		// date columns, only DATA_INCLUSAO is required, by validarNull.
		data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
		data_inclusao.put("tipoColuna", "T_DATA");
		data_inclusao.put("tamanhoColuna", 23);
		listaColunas.add(data_inclusao);
		
		// 2
		DataMap sistema_destino = new DataMap();
		sistema_destino.put("nomeColuna", "SISTEMA_DESTINO");
		// The size 100 matches the length check in validarTamanhoCampos, which applies to both
		// SISTEMA_DESTINO and OBJETO.
		sistema_destino.put("tipoColuna", "T_ALFALARGE");
		sistema_destino.put("tamanhoColuna", 100);
		listaColunas.add(sistema_destino);
		
		// 3
		DataMap objeto = new DataMap();
		objeto.put("nomeColuna", "OBJETO");
		objeto.put("tipoColuna", "T_ALFALARGE");
		objeto.put("tamanhoColuna", 100);
		listaColunas.add(objeto);
		
		// 4
		DataMap operacao = new DataMap();
		operacao.put("nomeColuna", "OPERACAO");
		// This is the only column whose type is the plain string "varchar" rather than a T_ name.
		// Its size 1 matches the one-character length check on operacao.
		operacao.put("tipoColuna", "varchar");
		operacao.put("tamanhoColuna", 1);
		listaColunas.add(operacao);
		
		// 5
		DataMap chave_1 = new DataMap();
		chave_1.put("nomeColuna", "CHAVE_1");
		// CHAVE_1 through CHAVE_10 all share type and size 50, and each one has a 50-character
		// length check. validarNull requires only CHAVE_1.
		chave_1.put("tipoColuna", "T_ALFAMEDIUM");
		chave_1.put("tamanhoColuna", 50);
		listaColunas.add(chave_1);
		
		// 6
		DataMap chave_2 = new DataMap();
		chave_2.put("nomeColuna", "CHAVE_2");
		chave_2.put("tipoColuna", "T_ALFAMEDIUM");
		chave_2.put("tamanhoColuna", 50);
		listaColunas.add(chave_2);
		
		// 7
		DataMap chave_3 = new DataMap();
		chave_3.put("nomeColuna", "CHAVE_3");
		chave_3.put("tipoColuna", "T_ALFAMEDIUM");
		chave_3.put("tamanhoColuna", 50);
		listaColunas.add(chave_3);
		
		// 8
		DataMap chave_4 = new DataMap();
		chave_4.put("nomeColuna", "CHAVE_4");
		chave_4.put("tipoColuna", "T_ALFAMEDIUM");
		chave_4.put("tamanhoColuna", 50);
		listaColunas.add(chave_4);
		
		// 9
		DataMap chave_5 = new DataMap();
		chave_5.put("nomeColuna", "CHAVE_5");
		chave_5.put("tipoColuna", "T_ALFAMEDIUM");
		chave_5.put("tamanhoColuna", 50);
		listaColunas.add(chave_5);
		
		// 10
		DataMap chave_6 = new DataMap();
		chave_6.put("nomeColuna", "CHAVE_6");
		chave_6.put("tipoColuna", "T_ALFAMEDIUM");
		chave_6.put("tamanhoColuna", 50);
		listaColunas.add(chave_6);
		
		// 11
		DataMap chave_7 = new DataMap();
		chave_7.put("nomeColuna", "CHAVE_7");
		chave_7.put("tipoColuna", "T_ALFAMEDIUM");
		chave_7.put("tamanhoColuna", 50);
		listaColunas.add(chave_7);
		
		// 12
		DataMap chave_8 = new DataMap();
		chave_8.put("nomeColuna", "CHAVE_8");
		chave_8.put("tipoColuna", "T_ALFAMEDIUM");
		chave_8.put("tamanhoColuna", 50);
		listaColunas.add(chave_8);
		
		// 13
		DataMap chave_9 = new DataMap();
		chave_9.put("nomeColuna", "CHAVE_9");
		chave_9.put("tipoColuna", "T_ALFAMEDIUM");
		chave_9.put("tamanhoColuna", 50);
		listaColunas.add(chave_9);
		
		// 14
		DataMap chave_10 = new DataMap();
		chave_10.put("nomeColuna", "CHAVE_10");
		chave_10.put("tipoColuna", "T_ALFAMEDIUM");
		chave_10.put("tamanhoColuna", 50);
		listaColunas.add(chave_10);
		
		// 15
		DataMap data_integracao = new DataMap();
		// DATA_INTEGRACAO and DATA_ERRO are optional. No null check or length check touches them;
		// they are only passed to and read back from the procedures.
		data_integracao.put("nomeColuna", "DATA_INTEGRACAO");
		data_integracao.put("tipoColuna", "T_DATA");
		data_integracao.put("tamanhoColuna", 23);
		listaColunas.add(data_integracao);
		
		// 16
		DataMap data_erro = new DataMap();
		data_erro.put("nomeColuna", "DATA_ERRO");
		data_erro.put("tipoColuna", "T_DATA");
		data_erro.put("tamanhoColuna", 23);
		listaColunas.add(data_erro);
		
		// 17
		DataMap msg_erro = new DataMap();
		msg_erro.put("nomeColuna", "MSG_ERRO");
		// The size 7000 matches the length limit on msg_erro. validarNull does not require this
		// field, so null passes.
		msg_erro.put("tipoColuna", "T_ALFA7000");
		msg_erro.put("tamanhoColuna", 7000);
		listaColunas.add(msg_erro);
		
		// 18
		DataMap ignorar = new DataMap();
		ignorar.put("nomeColuna", "IGNORAR");
		// IGNORAR has a one-character length limit and is optional. In the procedure calls it is
		// bound with setString but registered for output as CHAR.
		ignorar.put("tipoColuna", "T_SIMNAO");
		ignorar.put("tamanhoColuna", 1);
		listaColunas.add(ignorar);
		
		// Returns nineteen entries. The procedure calls use twenty or thirty-nine placeholders, so
		// the two must stay in step when a column is added.
		return listaColunas;
	}
	
	/**
	 * Turns a message key into display text. For each known key it asks MensagemLyceum for a
	 * translation and uses a built-in Portuguese fallback when none is found. A null chave throws
	 * NullPointerException at the first equals call. An unknown key is returned as-is, so the
	 * caller still gets a non-null string.
	 */
	public String getErrorMessage(String chave) {
		// The lookup result equals the key itself when MensagemLyceum has no text for it; that
		// equality is what selects the fallback. For example, if get returns the key unchanged,
		// this branch returns the literal sentence about id_fila_eventos. MensagemLyceum.get is
		// called twice whenever a translation exists.
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.id_fila_eventos.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_fila_eventos não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.id_fila_eventos.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_fila_eventos não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.data_inclusao.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_inclusao não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.sistema_destino.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo sistema_destino não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.sistema_destino.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo sistema_destino não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.objeto.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo objeto não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.objeto.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo objeto não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.operacao.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo operacao não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.operacao.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo operacao não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.campo.chave_1.nao.informado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave_1 não informado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_1.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_1 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_2.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_2 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_3.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_3 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_4.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_4 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_5.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_5 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_6.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_6 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_7.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_7 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_8.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_8 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_9.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_9 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_10.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave_10 não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.msg_erro.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo msg_erro não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.ignorar.nao.permitido")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ignorar não permitido.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.integracaofilaeventos.nao.cadastrado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "IntegracaoFilaEventos não cadastrado.";
			}
		} else 
		if (chave.equals("lyceum.ly_integracao_fila_eventos.cadastro.integracaofilaeventos.ja.cadastrado")) { 
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "IntegracaoFilaEventos já cadastrado.";
			}
		}
		// Reached for any key not listed above. The key string itself becomes the message, for
		// example the full "…campo.chave_2.nao.informado" text.
		return chave;
	}
	
	/**
	 * Checks required fields in a fixed order and throws on the first one that is null or empty.
	 * Later fields are then not checked, so only one error is reported per call. When
	 * validaIdentity is false the identifier may be absent.
	 */
	protected void validarNull(Ly_integracao_fila_eventos entidade, boolean validaIdentity) {
		
		// The identifier is required only when validaIdentity is true. validarCampos passes false
		// for insertion and true for removal and alteration.
		if (Validacoes.ehNullOuVazio(entidade.getId_fila_eventos()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.id_fila_eventos.nao.informado"));
		}
		
		// Presence is judged by Validacoes.ehNullOuVazio for every field, whether it is a date,
		// text or the identifier.
		if (Validacoes.ehNullOuVazio(entidade.getData_inclusao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.data_inclusao.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getSistema_destino())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.sistema_destino.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getObjeto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.objeto.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getOperacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.operacao.nao.informado"));
		}
		
		// chave_1 is the last required field. chave_2 to chave_10, the two later dates, msg_erro
		// and ignorar may all be null.
		if (Validacoes.ehNullOuVazio(entidade.getChave_1())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.campo.chave_1.nao.informado"));
		}
	}
	
	/**
	 * Rejects any field longer than its column size. Each check is skipped when the value is null,
	 * so a missing field never fails here. Like validarNull, it throws on the first failure in
	 * field order.
	 */
	protected void validarTamanhoCampos(Ly_integracao_fila_eventos entidade) {
		// The identifier is measured by the length of its toString form. For example,
		// 123456789012345 has 15 characters and passes, while 1234567890123456 has 16 and throws.
		// A minus sign counts as a character.
		if ((entidade.getId_fila_eventos() != null) && (entidade.getId_fila_eventos().toString().length() > 15)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.id_fila_eventos.nao.permitido"));
		}
		
		if ((entidade.getSistema_destino() != null) && (entidade.getSistema_destino().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.sistema_destino.nao.permitido"));
		}
		
		if ((entidade.getObjeto() != null) && (entidade.getObjeto().length() > 100)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.objeto.nao.permitido"));
		}
		
		// operacao and ignorar allow at most one character. A value such as "IN" has length 2 and
		// is rejected.
		if ((entidade.getOperacao() != null) && (entidade.getOperacao().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.operacao.nao.permitido"));
		}
		
		if ((entidade.getChave_1() != null) && (entidade.getChave_1().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_1.nao.permitido"));
		}
		
		if ((entidade.getChave_2() != null) && (entidade.getChave_2().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_2.nao.permitido"));
		}
		
		if ((entidade.getChave_3() != null) && (entidade.getChave_3().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_3.nao.permitido"));
		}
		
		if ((entidade.getChave_4() != null) && (entidade.getChave_4().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_4.nao.permitido"));
		}
		
		if ((entidade.getChave_5() != null) && (entidade.getChave_5().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_5.nao.permitido"));
		}
		
		if ((entidade.getChave_6() != null) && (entidade.getChave_6().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_6.nao.permitido"));
		}
		
		if ((entidade.getChave_7() != null) && (entidade.getChave_7().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_7.nao.permitido"));
		}
		
		if ((entidade.getChave_8() != null) && (entidade.getChave_8().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_8.nao.permitido"));
		}
		
		if ((entidade.getChave_9() != null) && (entidade.getChave_9().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_9.nao.permitido"));
		}
		
		if ((entidade.getChave_10() != null) && (entidade.getChave_10().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.chave_10.nao.permitido"));
		}
		
		// msg_erro may hold up to 7000 characters. Exactly 7000 passes and 7001 throws.
		if ((entidade.getMsg_erro() != null) && (entidade.getMsg_erro().length() > 7000)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.msg_erro.nao.permitido"));
		}
		
		if ((entidade.getIgnorar() != null) && (entidade.getIgnorar().length() > 1)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.tamanho.campo.ignorar.nao.permitido"));
		}
	}
		
	/**
	 * Chooses which entity to validate from the operation. Insertion checks only the new entity,
	 * removal only the old one, and alteration both. Any other OperacaoDAO value runs no checks.
	 * Within each entity, null checks come before length checks.
	 */
	@Override
	protected void validarCampos(Ly_integracao_fila_eventos entidadeVelha, Ly_integracao_fila_eventos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// Passing false lets a new row arrive without an identifier. The length check still
			// applies if one is present.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else 
		if (operacao == OperacaoDAO.REMOCAO) { 
			// Removal validates only entidadeVelha, so entidadeNova is not read on this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else 
		if (operacao == OperacaoDAO.ALTERACAO) {
			// In an alteration the new entity is checked fully before the old one. An error in the
			// new data is therefore reported even when the old data is also invalid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that the target row exists through the repository before a removal or alteration.
	 * Insertion and any other operation pass without a lookup here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_integracao_fila_eventos entidadeVelha, Ly_integracao_fila_eventos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal, a null key on the old entity fails the same way as a key the repository
			// cannot find. Both produce the "nao.cadastrado" message.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_integracao_fila_eventos.class)) {
	 			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.integracaofilaeventos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, only a non-null new key is looked up. A null new key skips the check
			// and throws nothing.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_integracao_fila_eventos.class)) {
	 			throw new LyceumException(getErrorMessage("lyceum.ly_integracao_fila_eventos.cadastro.integracaofilaeventos.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Calls the PrI procedure with the entity's nineteen fields. On return it overwrites every
	 * field of the entity with the procedure's output values. It returns the procedure's error
	 * text, or null without touching the database when existeEP reports that the procedure does
	 * not exist.
	 */
	@Override
	protected String executePrI(Ly_integracao_fila_eventos entidade) {
		// Skipping the call here means the entity comes back unchanged.
		if (!existeEP("a_APrI_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		// The connection comes from the repository and is not closed in this method. Only the
		// statement is closed, by the try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Twenty placeholders: parameter 1 for the error text, then the nineteen columns in
			// the order of getDefinicaoColunas, so list index k binds at k + 2 (ID_FILA_EVENTOS at
			// 2, IGNORAR at 20). Adding a column means changing this count, the bindings, the
			// read-back and the procedure together.
			// Parameter 1 is both bound and registered as an output. It goes in as NULL and comes
			// back with the procedure's error text.
			stmt.setString(1, null);
			// A null identifier is bound as SQL NULL. Otherwise it is wrapped in a BigDecimal to
			// match the NUMERIC output type registered for the same slot.
			stmt.setBigDecimal(2, entidade.getId_fila_eventos() != null ? new java.math.BigDecimal(entidade.getId_fila_eventos()) : null);
			// Each date is converted through getTime into a java.sql.Timestamp, which carries
			// millisecond precision. A null date is passed as SQL NULL.
			stmt.setTimestamp(3, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidade.getSistema_destino());
			stmt.setString(5, entidade.getObjeto());
			stmt.setString(6, entidade.getOperacao());
			stmt.setString(7, entidade.getChave_1());
			stmt.setString(8, entidade.getChave_2());
			stmt.setString(9, entidade.getChave_3());
			stmt.setString(10, entidade.getChave_4());
			stmt.setString(11, entidade.getChave_5());
			stmt.setString(12, entidade.getChave_6());
			stmt.setString(13, entidade.getChave_7());
			stmt.setString(14, entidade.getChave_8());
			stmt.setString(15, entidade.getChave_9());
			stmt.setString(16, entidade.getChave_10());
			stmt.setTimestamp(17, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidade.getData_erro() != null ? new java.sql.Timestamp(entidade.getData_erro().getTime()) : null);
			stmt.setString(19, entidade.getMsg_erro());
			stmt.setString(20, entidade.getIgnorar());
			// Registration follows all twenty bindings. Slots 2 to 20 are registered as outputs
			// too, so each is an in-out parameter whose value the procedure may change.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			// The output values exist only after execute. All reads must come after this line.
			stmt.execute();
			erro = stmt.getString(1);	
			// JDBC getLong returns 0 for a SQL NULL. A procedure that outputs a null identifier
			// therefore leaves 0 in the entity, not null.
			entidade.setId_fila_eventos(stmt.getLong(2));
			// getTimestamp and getString return null for SQL NULL, so the other fields keep nulls
			// as nulls.
			entidade.setData_inclusao(stmt.getTimestamp(3));
			entidade.setSistema_destino(stmt.getString(4));
			entidade.setObjeto(stmt.getString(5));
			entidade.setOperacao(stmt.getString(6));
			entidade.setChave_1(stmt.getString(7));
			entidade.setChave_2(stmt.getString(8));
			entidade.setChave_3(stmt.getString(9));
			entidade.setChave_4(stmt.getString(10));
			entidade.setChave_5(stmt.getString(11));
			entidade.setChave_6(stmt.getString(12));
			entidade.setChave_7(stmt.getString(13));
			entidade.setChave_8(stmt.getString(14));
			entidade.setChave_9(stmt.getString(15));
			entidade.setChave_10(stmt.getString(16));
			entidade.setData_integracao(stmt.getTimestamp(17));
			entidade.setData_erro(stmt.getTimestamp(18));
			entidade.setMsg_erro(stmt.getString(19));
			entidade.setIgnorar(stmt.getString(20));
			// A null result is also possible here when the procedure leaves parameter 1 unset. It
			// is distinct from the null returned when the procedure is absent only by whether the
			// entity was rewritten.
			return erro;
		} catch (java.sql.SQLException e) {
			// Whatever the vendor error code, the SQLException's message is rethrown as a
			// TechneApplicationException. The entity keeps whatever values it had before the call.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls the PoI procedure with the same twenty-parameter layout as executePrI. Here only the
	 * error text is read back, so the entity is never modified. It returns null without a database
	 * call when existeEP reports that the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_integracao_fila_eventos entidade) {
		if (!existeEP("a_APoI_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as NULL and slots 2 to 20 carry the entity's fields in column order,
			// as in executePrI.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_fila_eventos() != null ? new java.math.BigDecimal(entidade.getId_fila_eventos()) : null);
			stmt.setTimestamp(3, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidade.getSistema_destino());
			stmt.setString(5, entidade.getObjeto());
			stmt.setString(6, entidade.getOperacao());
			stmt.setString(7, entidade.getChave_1());
			stmt.setString(8, entidade.getChave_2());
			stmt.setString(9, entidade.getChave_3());
			stmt.setString(10, entidade.getChave_4());
			stmt.setString(11, entidade.getChave_5());
			stmt.setString(12, entidade.getChave_6());
			stmt.setString(13, entidade.getChave_7());
			stmt.setString(14, entidade.getChave_8());
			stmt.setString(15, entidade.getChave_9());
			stmt.setString(16, entidade.getChave_10());
			stmt.setTimestamp(17, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidade.getData_erro() != null ? new java.sql.Timestamp(entidade.getData_erro().getTime()) : null);
			stmt.setString(19, entidade.getMsg_erro());
			stmt.setString(20, entidade.getIgnorar());
			// Only slot 1 is an output. Any change the procedure makes to the field parameters is
			// not seen by the caller.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);	
			// Returns the procedure's message, which may be null.
			return erro;
		} catch (java.sql.SQLException e) {
			// Every SQL failure surfaces as a TechneApplicationException carrying the driver's
			// message.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * The Java arguments arrive new-first, but the procedure receives the old entity's fields
	 * before the new entity's. The old values are passed in only. The new values are passed in and
	 * then replaced by the procedure's outputs.
	 */
	@Override
	protected String executePrU(Ly_integracao_fila_eventos entidadeNova, Ly_integracao_fila_eventos entidadeVelha){
		// A missing procedure leaves both entities untouched and yields null.
		if (!existeEP("a_APrU_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Thirty-nine placeholders: slot 1 for the error text, slots 2 to 20 for entidadeVelha and
		// slots 21 to 39 for entidadeNova. Both groups follow the column order of
		// getDefinicaoColunas.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old identifier goes to slot 2 and each later old field sits one slot further on,
			// ending with ignorar at slot 20.
			stmt.setBigDecimal(2, entidadeVelha.getId_fila_eventos() != null ? new java.math.BigDecimal(entidadeVelha.getId_fila_eventos()) : null);
			stmt.setTimestamp(3, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidadeVelha.getSistema_destino());
			stmt.setString(5, entidadeVelha.getObjeto());
			stmt.setString(6, entidadeVelha.getOperacao());
			stmt.setString(7, entidadeVelha.getChave_1());
			stmt.setString(8, entidadeVelha.getChave_2());
			stmt.setString(9, entidadeVelha.getChave_3());
			stmt.setString(10, entidadeVelha.getChave_4());
			stmt.setString(11, entidadeVelha.getChave_5());
			stmt.setString(12, entidadeVelha.getChave_6());
			stmt.setString(13, entidadeVelha.getChave_7());
			stmt.setString(14, entidadeVelha.getChave_8());
			stmt.setString(15, entidadeVelha.getChave_9());
			stmt.setString(16, entidadeVelha.getChave_10());
			stmt.setTimestamp(17, entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getData_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_erro().getTime()) : null);
			stmt.setString(19, entidadeVelha.getMsg_erro());
			stmt.setString(20, entidadeVelha.getIgnorar());
			// The new entity's fields start at slot 21, which is the old slot plus 19. For
			// example, CHAVE_1 is at 7 for the old entity and 26 for the new one.
			stmt.setBigDecimal(21, entidadeNova.getId_fila_eventos() != null ? new java.math.BigDecimal(entidadeNova.getId_fila_eventos()) : null);
			stmt.setTimestamp(22, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
			stmt.setString(23, entidadeNova.getSistema_destino());
			stmt.setString(24, entidadeNova.getObjeto());
			stmt.setString(25, entidadeNova.getOperacao());
			stmt.setString(26, entidadeNova.getChave_1());
			stmt.setString(27, entidadeNova.getChave_2());
			stmt.setString(28, entidadeNova.getChave_3());
			stmt.setString(29, entidadeNova.getChave_4());
			stmt.setString(30, entidadeNova.getChave_5());
			stmt.setString(31, entidadeNova.getChave_6());
			stmt.setString(32, entidadeNova.getChave_7());
			stmt.setString(33, entidadeNova.getChave_8());
			stmt.setString(34, entidadeNova.getChave_9());
			stmt.setString(35, entidadeNova.getChave_10());
			stmt.setTimestamp(36, entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
			stmt.setTimestamp(37, entidadeNova.getData_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_erro().getTime()) : null);
			stmt.setString(38, entidadeNova.getMsg_erro());
			stmt.setString(39, entidadeNova.getIgnorar());
			// Besides slot 1, only slots 21 to 39 are outputs. The procedure can rewrite the new
			// values but not the old ones.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(37, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39, java.sql.Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);	
			// The outputs are copied into entidadeNova; entidadeVelha is not modified. As in
			// executePrI, a NULL identifier output becomes 0 through getLong.
			entidadeNova.setId_fila_eventos(stmt.getLong(21));
			entidadeNova.setData_inclusao(stmt.getTimestamp(22));
			entidadeNova.setSistema_destino(stmt.getString(23));
			entidadeNova.setObjeto(stmt.getString(24));
			entidadeNova.setOperacao(stmt.getString(25));
			entidadeNova.setChave_1(stmt.getString(26));
			entidadeNova.setChave_2(stmt.getString(27));
			entidadeNova.setChave_3(stmt.getString(28));
			entidadeNova.setChave_4(stmt.getString(29));
			entidadeNova.setChave_5(stmt.getString(30));
			entidadeNova.setChave_6(stmt.getString(31));
			entidadeNova.setChave_7(stmt.getString(32));
			entidadeNova.setChave_8(stmt.getString(33));
			entidadeNova.setChave_9(stmt.getString(34));
			entidadeNova.setChave_10(stmt.getString(35));
			entidadeNova.setData_integracao(stmt.getTimestamp(36));
			entidadeNova.setData_erro(stmt.getTimestamp(37));
			entidadeNova.setMsg_erro(stmt.getString(38));
			entidadeNova.setIgnorar(stmt.getString(39));
			// Returns the error text from slot 1, which may be null.
			return erro;
		} catch (java.sql.SQLException e) {
			// Both branches rethrow the driver's message as a TechneApplicationException.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls the PoU procedure with the same thirty-nine-slot layout as executePrU, old fields
	 * first and new fields after. Only the error text is read back, so neither entity is changed.
	 * It returns null when existeEP reports that the procedure does not exist.
	 */
	@Override
	protected String executePoU(Ly_integracao_fila_eventos entidadeNova, Ly_integracao_fila_eventos entidadeVelha){
		if (!existeEP("a_APoU_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The slot positions must stay identical to executePrU: 1 for the error, 2 to 20 for the
		// old entity and 21 to 39 for the new one.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getId_fila_eventos() != null ? new java.math.BigDecimal(entidadeVelha.getId_fila_eventos()) : null);
			stmt.setTimestamp(3, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidadeVelha.getSistema_destino());
			stmt.setString(5, entidadeVelha.getObjeto());
			stmt.setString(6, entidadeVelha.getOperacao());
			stmt.setString(7, entidadeVelha.getChave_1());
			stmt.setString(8, entidadeVelha.getChave_2());
			stmt.setString(9, entidadeVelha.getChave_3());
			stmt.setString(10, entidadeVelha.getChave_4());
			stmt.setString(11, entidadeVelha.getChave_5());
			stmt.setString(12, entidadeVelha.getChave_6());
			stmt.setString(13, entidadeVelha.getChave_7());
			stmt.setString(14, entidadeVelha.getChave_8());
			stmt.setString(15, entidadeVelha.getChave_9());
			stmt.setString(16, entidadeVelha.getChave_10());
			stmt.setTimestamp(17, entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidadeVelha.getData_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_erro().getTime()) : null);
			stmt.setString(19, entidadeVelha.getMsg_erro());
			stmt.setString(20, entidadeVelha.getIgnorar());
			stmt.setBigDecimal(21, entidadeNova.getId_fila_eventos() != null ? new java.math.BigDecimal(entidadeNova.getId_fila_eventos()) : null);
			stmt.setTimestamp(22, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
			stmt.setString(23, entidadeNova.getSistema_destino());
			stmt.setString(24, entidadeNova.getObjeto());
			stmt.setString(25, entidadeNova.getOperacao());
			stmt.setString(26, entidadeNova.getChave_1());
			stmt.setString(27, entidadeNova.getChave_2());
			stmt.setString(28, entidadeNova.getChave_3());
			stmt.setString(29, entidadeNova.getChave_4());
			stmt.setString(30, entidadeNova.getChave_5());
			stmt.setString(31, entidadeNova.getChave_6());
			stmt.setString(32, entidadeNova.getChave_7());
			stmt.setString(33, entidadeNova.getChave_8());
			stmt.setString(34, entidadeNova.getChave_9());
			stmt.setString(35, entidadeNova.getChave_10());
			stmt.setTimestamp(36, entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
			stmt.setTimestamp(37, entidadeNova.getData_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_erro().getTime()) : null);
			stmt.setString(38, entidadeNova.getMsg_erro());
			stmt.setString(39, entidadeNova.getIgnorar());
			// Only the error slot is registered, so nothing is copied back into entidadeNova here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);	
			return erro;
		} catch (java.sql.SQLException e) {
			// SQL errors surface with the driver's message only.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls the PrD procedure with the entity's fields and registers all of them as in-out. After
	 * execution it overwrites every field of the entity with the procedure's outputs. It returns
	 * the error text, or null without a call when existeEP reports that the procedure does not
	 * exist.
	 */
	@Override
	protected String executePrD(Ly_integracao_fila_eventos entidade) {
		if (!existeEP("a_APrD_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the twenty-slot layout shared by the single-entity hooks.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_fila_eventos() != null ? new java.math.BigDecimal(entidade.getId_fila_eventos()) : null);
			stmt.setTimestamp(3, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidade.getSistema_destino());
			stmt.setString(5, entidade.getObjeto());
			stmt.setString(6, entidade.getOperacao());
			stmt.setString(7, entidade.getChave_1());
			stmt.setString(8, entidade.getChave_2());
			stmt.setString(9, entidade.getChave_3());
			stmt.setString(10, entidade.getChave_4());
			stmt.setString(11, entidade.getChave_5());
			stmt.setString(12, entidade.getChave_6());
			stmt.setString(13, entidade.getChave_7());
			stmt.setString(14, entidade.getChave_8());
			stmt.setString(15, entidade.getChave_9());
			stmt.setString(16, entidade.getChave_10());
			stmt.setTimestamp(17, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidade.getData_erro() != null ? new java.sql.Timestamp(entidade.getData_erro().getTime()) : null);
			stmt.setString(19, entidade.getMsg_erro());
			stmt.setString(20, entidade.getIgnorar());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// The output types and order match executePrI exactly, including CHAR for ignorar at
			// slot 20.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			// Outputs are only valid after execute, so every read below depends on this call.
			stmt.execute();
			erro = stmt.getString(1);
			// A NULL identifier output becomes 0 through getLong, the same as in executePrI.
			entidade.setId_fila_eventos(stmt.getLong(2));
			entidade.setData_inclusao(stmt.getTimestamp(3));
			entidade.setSistema_destino(stmt.getString(4));
			entidade.setObjeto(stmt.getString(5));
			entidade.setOperacao(stmt.getString(6));
			entidade.setChave_1(stmt.getString(7));
			entidade.setChave_2(stmt.getString(8));
			entidade.setChave_3(stmt.getString(9));
			entidade.setChave_4(stmt.getString(10));
			entidade.setChave_5(stmt.getString(11));
			entidade.setChave_6(stmt.getString(12));
			entidade.setChave_7(stmt.getString(13));
			entidade.setChave_8(stmt.getString(14));
			entidade.setChave_9(stmt.getString(15));
			entidade.setChave_10(stmt.getString(16));
			entidade.setData_integracao(stmt.getTimestamp(17));
			entidade.setData_erro(stmt.getTimestamp(18));
			entidade.setMsg_erro(stmt.getString(19));
			entidade.setIgnorar(stmt.getString(20));
			// Returns the procedure's message after the entity has been rewritten.
			return erro;
		} catch (java.sql.SQLException e) {
			// Any SQLException becomes a TechneApplicationException with the same message,
			// whatever its error code.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls the PoD procedure with the twenty-slot layout and reads back only the error text, so
	 * the entity is left as passed in. It returns null when existeEP reports that the procedure
	 * does not exist.
	 */
	@Override
	protected String executePoD(Ly_integracao_fila_eventos entidade) {
		if (!existeEP("a_APoD_LY_INTEGRACAO_FILA_EVENTOS")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Slot layout as in executePrD, with slot 1 for the error and slots 2 to 20 for the fields
		// in column order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_INTEGRACAO_FILA_EVENTOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getId_fila_eventos() != null ? new java.math.BigDecimal(entidade.getId_fila_eventos()) : null);
			stmt.setTimestamp(3, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			stmt.setString(4, entidade.getSistema_destino());
			stmt.setString(5, entidade.getObjeto());
			stmt.setString(6, entidade.getOperacao());
			stmt.setString(7, entidade.getChave_1());
			stmt.setString(8, entidade.getChave_2());
			stmt.setString(9, entidade.getChave_3());
			stmt.setString(10, entidade.getChave_4());
			stmt.setString(11, entidade.getChave_5());
			stmt.setString(12, entidade.getChave_6());
			stmt.setString(13, entidade.getChave_7());
			stmt.setString(14, entidade.getChave_8());
			stmt.setString(15, entidade.getChave_9());
			stmt.setString(16, entidade.getChave_10());
			stmt.setTimestamp(17, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
			stmt.setTimestamp(18, entidade.getData_erro() != null ? new java.sql.Timestamp(entidade.getData_erro().getTime()) : null);
			stmt.setString(19, entidade.getMsg_erro());
			stmt.setString(20, entidade.getIgnorar());
			// Only slot 1 is registered, so the field parameters are input-only in this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);	
			return erro;
		} catch (java.sql.SQLException e) {
			// SQL failures are rethrown as a TechneApplicationException carrying the driver's
			// message.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
