/*
 * Validates and stores rows of the AY_EVDESBLOQ table, whose three numeric columns are
 * EVENTO_DESBLOQUEIO, ORC_ANO and EVENTO_BLOQUEIO. Its methods override ServicoDAO hooks.
 * validarCampos checks required fields and size, validarPrimaryKey checks whether the key exists,
 * and validarForeignKey checks that each event column, together with ORC_ANO, matches an AY_EVENTO
 * row and that the year exists in AY_ORCAMENTO. The execute methods call a stored procedure per
 * hook when existeEP finds it, and hand back its error text. Every failure message comes from
 * getErrorMessage, which prefers MensagemLyceum text over built-in defaults.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_evdesbloq;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO still leaves abstract; every
 * hook here is typed to Ay_evdesbloq.
 */
public abstract class ServicoEvdesbloqDAOBase extends ServicoDAO<Ay_evdesbloq> {

	
	// Retorna o nome da tabela para ser FROM em uma Query SQL
	public String getTabela() {
		return "AY_EVDESBLOQ";
	}
			
	// Retorna uma lista com a definicao da tabela: coluna, tipo da coluna e tamanho da coluna
	public List<DataMap> getDefinicaoColunas() {
		// Builds a fresh list on each call, in the column order EVENTO_DESBLOQUEIO, ORC_ANO,
		// EVENTO_BLOQUEIO. Each entry is a DataMap with the keys nomeColuna, tipoColuna and
		// tamanhoColuna; all three columns are numeric, with sizes 6, 4 and 6.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap evento_desbloqueio = new DataMap();
			evento_desbloqueio.put("nomeColuna", "EVENTO_DESBLOQUEIO");
			evento_desbloqueio.put("tipoColuna", "numeric");
			evento_desbloqueio.put("tamanhoColuna", 6);
		listaColunas.add(evento_desbloqueio);
		DataMap orc_ano = new DataMap();
			orc_ano.put("nomeColuna", "ORC_ANO");
			orc_ano.put("tipoColuna", "numeric");
			orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		DataMap evento_bloqueio = new DataMap();
			evento_bloqueio.put("nomeColuna", "EVENTO_BLOQUEIO");
			evento_bloqueio.put("tipoColuna", "numeric");
			evento_bloqueio.put("tamanhoColuna", 6);
		listaColunas.add(evento_bloqueio);
		return listaColunas;
	}

	// As mensagens de erro dos Ay_evdesbloq
	public String getErrorMessage(String chave) {
					
		// Each known key first asks MensagemLyceum for its text. When the lookup returns the key
		// itself, that counts as no text, and the hard-coded Portuguese default below is used
		// instead. A null key throws NullPointerException at this first equals.
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.campo.evento_desbloqueio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Campo evento_desbloqueio não informado.";
		}
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.tamanho.campo.evento_desbloqueio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Tamanho do campo evento_desbloqueio não permitido.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.campo.orc_ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Campo orc_ano não informado.";
		}
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Tamanho do campo orc_ano não permitido.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.campo.evento_bloqueio.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Campo evento_bloqueio não informado.";
		}
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.tamanho.campo.evento_bloqueio.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Tamanho do campo evento_bloqueio não permitido.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.evdesbloq.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Evdesbloq não cadastrado.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.evdesbloq.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Evdesbloq já cadastrado.";
		}					
		// The reference validators build these keys from the operation name, so the insercao and
		// alteracao variants are reached from both event checks, which share them.
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Inserção não permitida: não existe Evento associado a Evdesbloq.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Alteração não permitida: não existe Evento associado a Evdesbloq.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Inserção não permitida: não existe Evento associado a Evdesbloq.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Alteração não permitida: não existe Evento associado a Evdesbloq.";
		}					
		// Reached from validarForeignKeyEvdbOrcFk when no AY_ORCAMENTO row has the given year.
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Inserção não permitida: não existe Orcamento associado a Evdesbloq.";
		}					
		if (chave.equals("lyceum.ay_evdesbloq.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.evdesbloq")) {
			if (!chave.equals(MensagemLyceum.get(chave))) { return MensagemLyceum.get(chave); }
			return "Alteração não permitida: não existe Orcamento associado a Evdesbloq.";
		}					
		
		// A key that matches no branch comes back unchanged, so the caller sees the raw key text
		// rather than an exception.
		return chave;
	}
	
	// Valida preenchimento dos campos que nao podem ser null
	// parâmetro validaIdentity não utilizado
	protected void validarNull(Ay_evdesbloq entidade, boolean validaIdentity) {
				
		// Checks run in column order and stop at the first empty field, so only one missing-field
		// message is reported per call; Validacoes.ehNullOuVazio decides what counts as empty.
		if (Validacoes.ehNullOuVazio(entidade.getEvento_desbloqueio()))
			throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.campo.evento_desbloqueio.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano()))
			throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.campo.orc_ano.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getEvento_bloqueio()))
			throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.campo.evento_bloqueio.nao.informado"));
		
	}
	
	// Valida tamanho dos campos
	protected void validarTamanhoCampos(Ay_evdesbloq entidade) {
				
		// The size rule compares the length of the decimal string. A year such as 2024 passes
		// while 12345 fails, and a negative value also counts its minus sign. A null value is left
		// to validarNull.
		if (entidade.getOrc_ano() != null) {
			if (entidade.getOrc_ano().toString().length() > 4)
				throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
		
	}
			
	// quais operações para quais campos devem ser realizadas as validações do campo
	@Override
	protected void validarCampos(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
		// Insertion validates only the new entity and removal only the old one. Alteration
		// validates both, the new one first, so a bad new value is reported before a bad old one.
		// Any other operation value runs no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	// ao remover ou alterar, o registro a ser removido ou alterado tem que existir no sistema
	// ao inserir, o registro nao pode ja existir no sistema
	@Override
	protected void validarPrimaryKey(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
		
		// Removal fails if the old key is null or is not found by the repository.
		if (operacao == OperacaoDAO.REMOCAO) { 
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ay_evdesbloq.class)))
				throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.evdesbloq.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) { 
			// Alteration checks only a non-null new key, which must already exist; a null key
			// passes here.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ay_evdesbloq.class)))
				throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.evdesbloq.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion rejects a non-null key that already exists; a null key is let through.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ay_evdesbloq.class)))
				throw new LyceumException(getErrorMessage("lyceum.ay_evdesbloq.cadastro.evdesbloq.ja.cadastrado"));
		}
	}

	// valida por codigo a FK de Ay_evdesbloq (evento_bloqueio) para Ay_evento
	protected void validarForeignKeyEvdbEventoDeBloqueioFk(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
			
		// Only insertion and alteration can introduce a reference to a missing row, so removal
		// skips this check entirely.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
				
			// se os campos não estiverem preenchidos é porque não tem condições de checar a fKey
			// eles estão preenchidos e o operacao é ALTERACAO, então o identity da entidade velha dever ser diferente da nova
			// entao essa operacao pode ser verificada o constraint
			if ((entidadeNova.getOrc_ano() == null) || (entidadeNova.getEvento_bloqueio() == null))
				return;
			else if (operacao == OperacaoDAO.ALTERACAO) {
				// Example: altering a row from (orc_ano 2024, evento_bloqueio 7) to (2024, 7)
				// returns before the query because the referenced pair is unchanged; changing
				// either value to 8 runs it.
				if ((entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) && (entidadeNova.getEvento_bloqueio().equals(entidadeVelha.getEvento_bloqueio())))
					return;
			}
			
			// The query yields a row only when AY_EVENTO has this year and a NUM equal to
			// evento_bloqueio; the values are bound as named parameters rather than pasted into
			// the SQL.
			StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM "); 
				query.append(" AY_EVENTO ");
			query.append(" WHERE ");
				query.append(" AY_EVENTO.ORC_ANO = :orc_ano ");
				query.append(" AND ");
				query.append(" AY_EVENTO.NUM = :evento_bloqueio ");
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("orc_ano", entidadeNova.getOrc_ano());
				params.put("evento_bloqueio", entidadeNova.getEvento_bloqueio());
				
			// The message key embeds the lowercased operation name. If toString yields the
			// constant name, ALTERACAO gives
			// lyceum.ay_evdesbloq.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.evdesbloq,
			// a key handled in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_evdesbloq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.evento.associado.a.evdesbloq").toString()));
		}
	
	}

	// valida por codigo a FK de Ay_evdesbloq (evento_desbloqueio) para Ay_evento
	protected void validarForeignKeyEvdbEventoFk(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
			
		// Follows the same steps as the blocking-event check but on evento_desbloqueio. A failure
		// produces the same message key, so the message alone does not tell which event column
		// failed.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
				
			// se os campos não estiverem preenchidos é porque não tem condições de checar a fKey
			// eles estão preenchidos e o operacao é ALTERACAO, então o identity da entidade velha dever ser diferente da nova
			// entao essa operacao pode ser verificada o constraint
			if ((entidadeNova.getOrc_ano() == null) || (entidadeNova.getEvento_desbloqueio() == null))
				return;
			else if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration the query runs only if orc_ano or evento_desbloqueio changed; a
				// change to evento_bloqueio alone does not trigger this lookup.
				if ((entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) && (entidadeNova.getEvento_desbloqueio().equals(entidadeVelha.getEvento_desbloqueio())))
					return;
			}
			
			StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM "); 
				query.append(" AY_EVENTO ");
			query.append(" WHERE ");
				query.append(" AY_EVENTO.ORC_ANO = :orc_ano ");
				query.append(" AND ");
				// NUM is compared with evento_desbloqueio here, while the year condition is the
				// same as in the blocking-event query.
				query.append(" AY_EVENTO.NUM = :evento_desbloqueio ");
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("orc_ano", entidadeNova.getOrc_ano());
				params.put("evento_desbloqueio", entidadeNova.getEvento_desbloqueio());
				
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_evdesbloq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.evento.associado.a.evdesbloq").toString()));
		}
	
	}

	// valida por codigo a FK de Ay_evdesbloq para Ay_orcamento
	protected void validarForeignKeyEvdbOrcFk(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
			
		// Only orc_ano is needed here, so this check still runs when the event columns are null.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
				
			// se os campos não estiverem preenchidos é porque não tem condições de checar a fKey
			// eles estão preenchidos e o operacao é ALTERACAO, então o identity da entidade velha dever ser diferente da nova
			// entao essa operacao pode ser verificada o constraint
			if (entidadeNova.getOrc_ano() == null)
				return;
			else if (operacao == OperacaoDAO.ALTERACAO) {
				// Example: altering evento_bloqueio while keeping orc_ano at 2024 skips the
				// AY_ORCAMENTO lookup.
				if (entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()))
					return;
			}
			
			StringBuilder query = new StringBuilder();
				query.append(" SELECT DISTINCT 1 ");
			query.append(" FROM "); 
				query.append(" AY_ORCAMENTO ");
			query.append(" WHERE ");
				// The year is matched against AY_ORCAMENTO.ANO, a column named differently from
				// ORC_ANO in this table.
				query.append(" AY_ORCAMENTO.ANO = :orc_ano ");
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("orc_ano", entidadeNova.getOrc_ano());
				
			// Uses the orcamento message family; an insertion, for example, resolves to the
			// insercao key ending in nao.existe.orcamento.associado.a.evdesbloq.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ay_evdesbloq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.orcamento.associado.a.evdesbloq").toString()));
		}
	
	}


	/**
	 * Runs the three reference checks in a fixed order: blocking event, unblocking event, then
	 * budget year. The first failure throws, so later checks do not run and only one message is
	 * reported.
	 */
	@Override
	protected void validarForeignKey(Ay_evdesbloq entidadeVelha, Ay_evdesbloq entidadeNova, OperacaoDAO operacao) {
			
		validarForeignKeyEvdbEventoDeBloqueioFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvdbEventoFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyEvdbOrcFk(entidadeVelha, entidadeNova, operacao);
	}


	@Override
	protected String executePrI(Ay_evdesbloq entidade) {
		
		// When existeEP reports the procedure as absent, the method returns null without touching
		// the connection.
		if (!existeEP("a_APrI_AY_EVDESBLOQ")) { return null; }
		
		// The connection comes from the repository and is not closed here; try-with-resources
		// releases only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text out. Parameters 2 to 4 send the key columns in and
		// are also registered as outputs, so the procedure can hand back changed values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EVDESBLOQ(?,?,?,?)}")) {
				stmt.setString(1, null);
				// Each field is passed as a BigDecimal built from intValue or shortValue; a null
				// field is sent as SQL NULL.
				stmt.setBigDecimal(2, entidade.getEvento_desbloqueio() != null ? new BigDecimal(entidade.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidade.getEvento_bloqueio() != null ? new BigDecimal(entidade.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.NUMERIC);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// The outputs overwrite the entity's fields, so later steps see whatever the procedure
			// returned; under JDBC, getInt and getShort read a NULL numeric output as 0.
			entidade.setEvento_desbloqueio(stmt.getInt(2));
			entidade.setOrc_ano(stmt.getShort(3));
			entidade.setEvento_bloqueio(stmt.getInt(4));
			// The text from parameter 1 goes back to the caller and may be null when the procedure
			// sets none.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ay_evdesbloq entidade) {
		
		if (!existeEP("a_APoI_AY_EVDESBLOQ")) { return null; }		
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Unlike executePrI, only the error text is registered as an output, so the entity is left
		// unchanged.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EVDESBLOQ(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getEvento_desbloqueio() != null ? new BigDecimal(entidade.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidade.getEvento_bloqueio() != null ? new BigDecimal(entidade.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ay_evdesbloq entidadeNova, Ay_evdesbloq entidadeVelha) {
		
		if (!existeEP("a_APrU_AY_EVDESBLOQ")) { return null; }
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Positions 2 to 4 send the old values as input only. Positions 5 to 7 send the new values
		// and are also registered as outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EVDESBLOQ(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidadeVelha.getEvento_desbloqueio() != null ? new BigDecimal(entidadeVelha.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidadeVelha.getEvento_bloqueio() != null ? new BigDecimal(entidadeVelha.getEvento_bloqueio().intValue()) : null);
				stmt.setBigDecimal(5, entidadeNova.getEvento_desbloqueio() != null ? new BigDecimal(entidadeNova.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(6, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(7, entidadeNova.getEvento_bloqueio() != null ? new BigDecimal(entidadeNova.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(5, Types.NUMERIC);
				stmt.registerOutParameter(6, Types.NUMERIC);
				stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives the procedure's outputs; entidadeVelha keeps its values.
			entidadeNova.setEvento_desbloqueio(stmt.getInt(5));
			entidadeNova.setOrc_ano(stmt.getShort(6));
			entidadeNova.setEvento_bloqueio(stmt.getInt(7));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ay_evdesbloq entidadeNova, Ay_evdesbloq entidadeVelha) {
		
		if (!existeEP("a_APoU_AY_EVDESBLOQ")) { return null; }		
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same seven-parameter layout as executePrU, but reads back only the error text
		// and modifies neither entity.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EVDESBLOQ(?,?,?,?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidadeVelha.getEvento_desbloqueio() != null ? new BigDecimal(entidadeVelha.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidadeVelha.getEvento_bloqueio() != null ? new BigDecimal(entidadeVelha.getEvento_bloqueio().intValue()) : null);
				stmt.setBigDecimal(5, entidadeNova.getEvento_desbloqueio() != null ? new BigDecimal(entidadeNova.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(6, entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(7, entidadeNova.getEvento_bloqueio() != null ? new BigDecimal(entidadeNova.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrD(Ay_evdesbloq entidade) {
		
		if (!existeEP("a_APrD_AY_EVDESBLOQ")) { return null; }
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors executePrI: the three key columns are in/out parameters and are written back
		// into the entity after the call.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EVDESBLOQ(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getEvento_desbloqueio() != null ? new BigDecimal(entidade.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidade.getEvento_bloqueio() != null ? new BigDecimal(entidade.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
				stmt.registerOutParameter(2, Types.NUMERIC);
				stmt.registerOutParameter(3, Types.NUMERIC);
				stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setEvento_desbloqueio(stmt.getInt(2));
			entidade.setOrc_ano(stmt.getShort(3));
			entidade.setEvento_bloqueio(stmt.getInt(4));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ay_evdesbloq entidade) {
		
		if (!existeEP("a_APoD_AY_EVDESBLOQ")) { return null; }		
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Only the error text is read back; the entity keeps the values it was called with.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EVDESBLOQ(?,?,?,?)}")) {
				stmt.setString(1, null);
				stmt.setBigDecimal(2, entidade.getEvento_desbloqueio() != null ? new BigDecimal(entidade.getEvento_desbloqueio().intValue()) : null);
				stmt.setBigDecimal(3, entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
				stmt.setBigDecimal(4, entidade.getEvento_bloqueio() != null ? new BigDecimal(entidade.getEvento_bloqueio().intValue()) : null);
				stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else throw new TechneApplicationException(e.getMessage());
		}
	}
		
}
