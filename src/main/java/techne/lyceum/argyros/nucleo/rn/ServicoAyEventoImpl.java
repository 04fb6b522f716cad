/*
 * Lists, reads, creates, updates, removes and copies the events stored in AY_EVENTO, each keyed by
 * year (ORC_ANO) and number. Read methods run native SQL through the shared Repositorio and return
 * DataMap rows. filtrarEvento and obterEventoPorId then add the event's first CilC alias link,
 * fetched from ServicoAyAliasEvento. Write methods check the caller's DataMap, fill an Ay_evento
 * entity with its flags defaulting to "N", and keep the Ay_aliasevento link row in step with the
 * event. alterarEvento recomputes the two level fields from counts supplied by ServicoAyEvConta,
 * and copiarEventos hands the work to a stored procedure.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemArgyros;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasev;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasevento;
import techne.lyceum.argyros.nucleo.tabela.Ay_evento;
import techne.lyceum.argyros.nucleo.tabela.Ay_eventoId;
import techne.lyceum.data.storedprocedures.Ay_copia_eventos;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoAyEvento")
public class ServicoAyEventoImpl implements ServicoAyEvento {

    /**
     * Shared data access used for every query, key lookup, insert, update and removal in this
     * class.
     */
    @Autowired
    Repositorio repositorio;

    /**
     * Supplies the four counts (nivel1c, nivel1d, nivel2c, nivel2d) that calcularNiveisEvento
     * turns into the event's two levels.
     */
    @Autowired
    ServicoAyEvConta servicoAyEvConta;
    
    /**
     * Reads the alias links between an event and a CilC code, and inserts new ones.
     */
    @Autowired
    ServicoAyAliasEvento servicoAyAliasEvento;

    @Override
    public List<DataMap> obterEventoPorAno(Integer ano, QueryAttributes queryAttributes) {
        String sql = "SELECT E.NUM AS numero, E.DESCR AS descricao FROM AY_EVENTO E WHERE e.ORC_ANO = :ano";

        DataMap params = new DataMap();
        params.put("ano", ano);

        // Runs without queryAttributes, so every event of the year comes back in a single list.
        List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

        // Adds a display label under "numeroDescricao". For example, numero 12 with descricao
        // "Abertura" gives "12 - Abertura", and a row without a descricao gets just "12". Rows
        // with no numero get no label at all.
        for (DataMap evento : resultado) {
            if (!Validacoes.ehNullOuVazio(evento.get("numero"))) {
                String numEvento = evento.get("numero").toString();
                String numeroDescricao = "";
                numeroDescricao = numEvento;
                if (!Validacoes.ehNullOuVazio(evento.get("descricao"))) {
                    String descrEvento = evento.get("descricao").toString();
                    numeroDescricao = numeroDescricao + " - " + descrEvento;
                }
                evento.put("numeroDescricao", numeroDescricao);
            }
        }
        return resultado;

    }

    @Override
    public DataMap obterEventoPorAnoNumero(Integer ano, Integer numero) {

        String sql = "SELECT NUM AS numero, DESCR AS descricao"
                + " FROM AY_EVENTO "
                + " WHERE ORC_ANO = :ano "
                + " AND NUM = :numero "
                + " ORDER BY NUM";

        DataMap params = new DataMap();
        params.put("ano", ano);
        params.put("numero", numero);

        // Looks up the single row matching both the year and the number.
        DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);

        return resultado;

    }

	@Override
	public List<DataMap> obterEventoPorAnoNumeroAbreviatura(Integer ano, Integer numero, String abreviatura,
			QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT evento.NUM AS numero, evento.descr AS descricao  ");
		consulta.append("FROM AY_EVENTO evento ");
		consulta.append("WHERE evento.ORC_ANO = :ano ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		
		// Each optional filter appends its SQL clause and its named parameter together, so the
		// query and the map stay in step. A null or empty numero leaves the year as the only
		// filter.
		if (!Validacoes.ehNullOuVazio(numero)) {
			params.put("numero", numero);
			consulta.append("AND evento.num = :numero ");
		}
		
		if (!Validacoes.ehNullOuVazio(abreviatura)) {
			// Wrapping the text in % makes this a substring match, and LOWER on both sides ignores
			// case. For example, "rec" matches an ABREV of "RECEITA".
			params.put("abreviatura", "%"+abreviatura+"%");
			consulta.append("AND LOWER(evento.ABREV) LIKE LOWER(:abreviatura)");
		}
		
        // Unlike obterEventoPorAno, this passes queryAttributes through to the repository.
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params, queryAttributes);
       
        return resultado;

		
	}

    /**
     * Builds a fixed list of three statuses, C, E and A, in memory without any query. Each sigla
     * is stored as a Character, not a String.
     */
    @Override
    public List<DataMap> obterSituacaoEvento() {
        List<DataMap> resultado = new ArrayList<>();
        
        DataMap mapC = new DataMap();
        mapC.put("sigla", new Character('C'));
        mapC.put("descricao", "Em consolidação");
        resultado.add(mapC);
        
        DataMap mapE = new DataMap();
        mapE.put("sigla", new Character('E'));
        mapE.put("descricao", "Em execução");
        resultado.add(mapE);
        
        DataMap mapA = new DataMap();
        mapA.put("sigla", new Character('A'));
        mapA.put("descricao", "Aberto");
        resultado.add(mapA);
        
        return resultado;
    }

    @Override
    public List<DataMap> filtrarEvento(Integer ano, Integer eventoNum, String tipoDoc, QueryAttributes queryAttributes) {
        // The column aliases become the DataMap keys read by the loop below and by the callers.
        // The LEFT JOIN keeps events that have no matching document type, leaving
        // tipodoc_descricao null. roteiroContabil is the same literal text on every row.
        String consulta
                = "SELECT evento.ORC_ANO AS orcAno, "
                + "       evento.NUM AS eventoNum, "
                + "       evento.DESCR AS descricao ,"
                + "       evento.TIPODOC_TIPODOC AS tipoDoc, "
                + "       evento.STATUSORC AS situacao, "
                + "       evento.EVESTORNA AS estorno, "
                + "       evento.VALID AS valido, "
                + "       evento.PRIVIL AS privilegio, "
                + "       evento.PUBLICO AS publico, "
                + "       'Roteiro Contábil' AS roteiroContabil, "
                + "       evento.ABREV as abreviatura, evento.NIVEL1 as nivel1, evento.NIVEL2 as nivel2, "
                + "       tipodoc.TIPODOC + ' - ' + tipodoc.NOME AS tipodoc_descricao"
                + " FROM AY_EVENTO evento"
                + " LEFT JOIN AY_TIPODOC tipodoc ON tipodoc.TIPODOC = evento.TIPODOC_TIPODOC"
                + " WHERE evento.ORC_ANO = :ano ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);

        // As in the other filtered queries, each optional filter adds its clause and its parameter
        // together. Null or empty values are skipped.
        if (!Validacoes.ehNullOuVazio(eventoNum)) {
            consulta += "AND evento.NUM = :eventoNum ";
            params.put("eventoNum", eventoNum);
        }

        if (!Validacoes.ehNullOuVazio(tipoDoc)) {
            consulta += "AND evento.TIPODOC_TIPODOC = :tipoDoc ";
            params.put("tipoDoc", tipoDoc);
        }
        
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);
        // Each row costs one more query for its alias links, and only the first link is copied.
        // codCilc and idCodCilc both receive that link's alias code, parsed as an Integer, and
        // cilc receives its text. alterarEvento compares idCodCilc with codCilc to tell whether
        // the user chose a different code.
        for (DataMap evento : resultado) {
            List<DataMap> cilcs = servicoAyAliasEvento.obterAliasEventoPorAnoEvento(evento.getShort("orcAno"),
                    evento.getInteger("eventoNum")
            );
            if (!Validacoes.ehNullOuVazio(cilcs)) {
                evento.put("codCilc",new Integer(cilcs.get(0).get("codAlias").toString()));
                evento.put("idCodCilc",new Integer(cilcs.get(0).get("codAlias").toString()));
                evento.put("cilc", cilcs.get(0).get("cilc").toString());
            }
        }
        
        return resultado;

    }

    @Override
    public List<DataMap> obterEventoPorId(Integer ano, Integer numero) {
        // Selects the same columns as filtrarEvento plus idEventoNum and idOrcAno. These repeat
        // the key so that alterarEvento can check the key was not edited.
        String consulta
                = "SELECT evento.ORC_ANO AS orcAno, "
                + "       evento.NUM AS eventoNum, "
                + "       evento.DESCR AS descricao ,"
                + "       evento.TIPODOC_TIPODOC AS tipoDoc, "
                + "       evento.STATUSORC AS situacao, "
                + "       evento.EVESTORNA AS estorno, "
                + "       evento.VALID AS valido, "
                + "       evento.PRIVIL AS privilegio, "
                + "       evento.PUBLICO AS publico, "
                + "       tipodoc.TIPODOC + ' - ' + tipodoc.NOME AS tipodoc_descricao, "
                + "       evento.ABREV AS abreviatura, "
                + "       evento.NIVEL1 AS nivel1, "
                + "       evento.NIVEL2 AS nivel2, "
                + "       evento.NUM AS idEventoNum, "
                + "       evento.ORC_ANO AS idOrcAno"
                + " FROM AY_EVENTO evento"
                + " LEFT JOIN AY_TIPODOC tipodoc ON tipodoc.TIPODOC = evento.TIPODOC_TIPODOC"
                + " WHERE evento.ORC_ANO = :ano AND evento.NUM = :numero ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("numero", numero);

        // Because the filter is on both key parts, the list holds one event or is empty.
        List<DataMap> resultado =  repositorio.buscarSqlMap(consulta,params);
        
        for (DataMap evento : resultado) {
            List<DataMap> cilcs = servicoAyAliasEvento.obterAliasEventoPorAnoEvento(evento.getShort("orcAno"),
                    evento.getInteger("eventoNum")
            );
            if (!Validacoes.ehNullOuVazio(cilcs)) {
                evento.put("codCilc",new Integer(cilcs.get(0).get("codAlias").toString()));
                evento.put("idCodCilc",new Integer(cilcs.get(0).get("codAlias").toString()));
                evento.put("cilc", cilcs.get(0).get("cilc").toString());
            }
        }
        
        return resultado;

    }

    @Transactional
    @Override
    public void inserirEvento(DataMap map) {
        if (Validacoes.ehNullOuVazio(map)) {
            throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.ayevento.dados.obrigatorios"));
        } else {
            //Verifica se todos os dados foram passados.
            if (Validacoes.ehNullOuVazio(map.get("eventoNum"))
                    | Validacoes.ehNullOuVazio(map.get("tipoDoc"))
                    | Validacoes.ehNullOuVazio(map.get("abreviatura"))
                    | Validacoes.ehNullOuVazio(map.get("orcAno"))
                    | Validacoes.ehNullOuVazio(map.get("situacao"))
                    | Validacoes.ehNullOuVazio(map.get("descricao"))){
                throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.ayevento.dados.obrigatorios"));
            }else if(Validacoes.ehNullOuVazio(map.get("codCilc"))){
                throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.ayevento.dados.obrigatorios"));
            }
            
            // Verifica se já existe um registro.
            Ay_evento evento = (Ay_evento) repositorio.buscarPorId(
                    new Ay_eventoId(map.getInteger("eventoNum"),map.getShort("orcAno")), Ay_evento.class);

            if (!Validacoes.ehNullOuVazio(evento)) {
                throw new LyceumException(MensagemArgyros.get("argyros.parametrizacao.ayevento.registro.existente"));
            } else {
                // Se não possui um registro, cria um novo.
                evento = new Ay_evento();

                // Ano do exercício.
                evento.setOrc_ano(map.getShort("orcAno"));

                // ID Evento.
                evento.setNum(map.getInteger("eventoNum"));

                // Descrição do evento.
                evento.setDescr(map.getString("descricao"));

                // Abreviatura.
                evento.setAbrev(map.getString("abreviatura"));

                // Situação do evento.
                evento.setStatusorc(map.getString("situacao"));

                //Tipo de documento.
                evento.setTipodoc_tipodoc(map.getString("tipoDoc"));

                //Estorno do evento
                if (map.containsKey("estorno") && !Validacoes.ehNullOuVazio(map.get("estorno"))) {
                    evento.setEvestorna(map.getString("estorno"));
                } else {
                    evento.setEvestorna("N");
                }
                
                //Registro válido
                if (map.containsKey("valido") && !Validacoes.ehNullOuVazio(map.get("valido"))) {
                    evento.setValid(map.getString("valido"));
                } else {
                    evento.setValid("N");
                }
                
                //Privilegio
                if (map.containsKey("privilegio") && !Validacoes.ehNullOuVazio(map.get("privilegio"))) {
                    evento.setPrivil(map.getString("privilegio"));
                } else {
                    evento.setPrivil("N");
                }
                
                //Evento Público.
                if (map.containsKey("publico") && !Validacoes.ehNullOuVazio(map.get("publico"))) {
                    evento.setPublico(map.getString("publico"));
                } else {
                    evento.setPublico("N");
                }
                
                // 0 para Nivel 1 of the roteiro of the treated event.
                evento.setNivel1(new Byte("0"));

                // 0 for Nivel 2 of roteiro of the treated event.
                evento.setNivel2(new Byte("0"));

                // Salva novo evento.
                repositorio.inserir(evento);
               
                // This branch is always taken, because an empty codCilc was rejected above. The
                // Ay_aliasev is loaded by code, and its key is linked to the new event.
                if (!Validacoes.ehNullOuVazio(map.get("codCilc"))) {
                    Ay_aliasev cilc = (Ay_aliasev) repositorio.buscarPorId(
                            map.getInteger("codCilc"),Ay_aliasev.class);
                    Ay_aliasevento aliasEvento = new Ay_aliasevento();
                    aliasEvento.setAev_codaliasev(cilc.getCodaliasev());
                    aliasEvento.setOrc_ano(map.getShort("orcAno"));
                    aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                    servicoAyAliasEvento.inserirAliasEvento(aliasEvento);
                }
            }
        }
    }

    @Transactional
    @Override
    public void alterarEvento(DataMap map) {
        if (Validacoes.ehNullOuVazio(map)) {
            throw new LyceumException("Dados obrigatórios do evento não informados.");
        } else {

            // Verifica se todos os dados foram passados.
            if (Validacoes.ehNullOuVazio(map.get("eventoNum"))
                    | Validacoes.ehNullOuVazio(map.get("tipoDoc"))
                    | Validacoes.ehNullOuVazio(map.get("abreviatura"))
                    | Validacoes.ehNullOuVazio(map.get("orcAno"))
                    | Validacoes.ehNullOuVazio(map.get("situacao"))
                    | Validacoes.ehNullOuVazio(map.get("descricao"))) {
                throw new LyceumException("Dados obrigatórios do evento não informados.");
            }
            
            // VALIDAÇÕES
            if (Validacoes.ehNullOuVazio(map.get("idOrcAno"))
                    | Validacoes.ehNullOuVazio(map.get("idEventoNum"))) {
                map.put("idOrcAno", map.get("orcAno"));
                map.put("idEventoNum", map.get("eventoNum"));
            }
            
            // Year and number form the key and cannot be changed. They are compared as strings,
            // ignoring case. For example, eventoNum 12 and idEventoNum "12" match, but 12 against
            // 13 throws.
            if (!map.get("eventoNum").toString().equalsIgnoreCase(map.get("idEventoNum").toString())
                    || !map.get("orcAno").toString().equalsIgnoreCase(map.get("idOrcAno").toString())) {
                throw new LyceumException("As informações 'evento' e/ou 'ano' não podem ser alteradas.");
            }
            
            // Carrega o evento através do ID. 
            Ay_evento evento = (Ay_evento) repositorio.buscarPorId
                    (new Ay_eventoId(map.getInteger("idEventoNum"),map.getShort("idOrcAno")),Ay_evento.class);

            // Descrição do evento.
            evento.setDescr(map.get("descricao").toString());

            // Abreviatura.
            evento.setAbrev(map.get("abreviatura").toString());

            // Situação do evento.
            evento.setStatusorc(map.getString("situacao"));

            //Tipo de documento.
            evento.setTipodoc_tipodoc(map.getString("tipoDoc"));

            //Estorno do evento
            if (map.containsKey("estorno") && !Validacoes.ehNullOuVazio(map.get("estorno"))) {
                evento.setEvestorna(map.getString("estorno"));
            } else {
                evento.setEvestorna("N");
            }

                //Registro válido
            if (map.containsKey("valido") && !Validacoes.ehNullOuVazio(map.get("valido"))) {
                evento.setValid(map.getString("valido"));
            } else {
                evento.setValid("N");
            }

                //Privilegio
            if (map.containsKey("privilegio") && !Validacoes.ehNullOuVazio(map.get("privilegio"))) {
                    evento.setPrivil(map.getString("privilegio"));
                } else {
                evento.setPrivil("N");
            }
            
                //Evento Público.
            if (map.containsKey("publico") && !Validacoes.ehNullOuVazio(map.get("publico"))) {
                evento.setPublico(map.getString("publico"));
                } else {
                evento.setPublico("N");
                }
            // Saved once with the edited fields, and again below once the levels are set.
            repositorio.alterar(evento);
                
            //OS NÍVEIS 1 e 2 são calculados a partir dos ROTEIROS
            DataMap niveis = calcularNiveisEvento(evento.getOrc_ano(), evento.getNum());
            evento.setNivel1(niveis.getByte("nivel1"));
            evento.setNivel2(niveis.getByte("nivel2"));

            // Altera evento.
            repositorio.alterar(evento);

            //Popula a coluna CilC.
            if (!Validacoes.ehNullOuVazio(map.get("codCilc"))) {
                if (!Validacoes.ehNullOuVazio(map.get("idCodCilc"))) {//Modificar a amarração do CilC com o evento.
                    if (!map.get("codCilc").toString().equals(map.get("idCodCilc").toString())) {
                        //Remove a amarração do antigo CilC com o evento.
                        Ay_aliasevento aliasEvento = new Ay_aliasevento();
                        aliasEvento.setAev_codaliasev(map.getInteger("idCodCilc"));
                        aliasEvento.setOrc_ano(map.getShort("orcAno"));
                        aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                        repositorio.remover(aliasEvento);
                        //Amarra o novo CilC com o evento.
                        Ay_aliasev cilc = (Ay_aliasev) repositorio.buscarPorId(
                                map.getInteger("codCilc"),Ay_aliasev.class);
                        aliasEvento.setAev_codaliasev(cilc.getCodaliasev());
                        aliasEvento.setOrc_ano(map.getShort("orcAno"));
                        aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                        servicoAyAliasEvento.inserirAliasEvento(aliasEvento);
                    }
                } else {//Amarra o novo CilC com o evento.
                    Ay_aliasev cilc = (Ay_aliasev) repositorio.buscarPorId(
                            map.getInteger("codCilc"),Ay_aliasev.class);
                    Ay_aliasevento aliasEvento = new Ay_aliasevento();
                    aliasEvento.setAev_codaliasev(cilc.getCodaliasev());
                    aliasEvento.setOrc_ano(map.getShort("orcAno"));
                    aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                    servicoAyAliasEvento.inserirAliasEvento(aliasEvento);
                }
            } else {
                // Nothing is removed first. The previous code is loaded as an Ay_aliasev and
                // passed to inserirAliasEvento again.
                if (!Validacoes.ehNullOuVazio(map.get("idCodCilc"))) {//Amarra novamente o CilC anterior com o evento.
                    Ay_aliasev cilc = (Ay_aliasev) repositorio.buscarPorId(
                            map.getInteger("idCodCilc"),Ay_aliasev.class);
                    Ay_aliasevento aliasEvento = new Ay_aliasevento();
                    aliasEvento.setAev_codaliasev(cilc.getCodaliasev());
                    aliasEvento.setOrc_ano(map.getShort("orcAno"));
                    aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                    servicoAyAliasEvento.inserirAliasEvento(aliasEvento);
                }
            }
        }
    }

    @Transactional
    @Override
    public void removerEvento(DataMap map) {
        try {
            // Carrega o evento através do ID. 
            Ay_evento evento =  (Ay_evento) repositorio.buscarPorId(
                    new Ay_eventoId(map.getInteger("eventoNum"),map.getShort("orcAno")),Ay_evento.class);

            // Buscar CIL(s)C relacionados ao Evento e removê-los(s)
            List<DataMap> cilcs = servicoAyAliasEvento.obterAliasEventoPorAnoEvento(
                    evento.getOrc_ano(), evento.getNum()
            );
            
            for (DataMap cilc : cilcs) {//Remove a amarração do antigo CilC com o evento.
                Ay_aliasevento aliasEvento = new Ay_aliasevento();
                aliasEvento.setAev_codaliasev(new Integer(cilc.get("codAlias").toString()));
                aliasEvento.setOrc_ano(map.getShort("orcAno"));
                aliasEvento.setEvento_num(map.getInteger("eventoNum"));
                repositorio.remover(aliasEvento);
            }

            // Remove evento.
            repositorio.remover(evento);
        } catch (Exception e) {
            throw new LyceumException("Não é possível remover o registro selecionado.\n"
                    + e.getMessage());
        }
    }

    /**
     * The counts are read through toString and parsed, so nivel1 = nivel1c - nivel1d and nivel2 =
     * nivel2c - nivel2d. For example, nivel1c 5 and nivel1d 3 give nivel1 2. A missing key throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    private DataMap calcularNiveisEvento(Short ano, Integer eventoNum) {
        DataMap niveis = servicoAyEvConta.contarLancamentosPorAnoEvento(ano, eventoNum);
        
        Integer nivel1c = Integer.parseInt(niveis.get("nivel1c").toString());
        Integer nivel1d = Integer.parseInt(niveis.get("nivel1d").toString());
        Integer nivel2c = Integer.parseInt(niveis.get("nivel2c").toString());
        Integer nivel2d = Integer.parseInt(niveis.get("nivel2d").toString());

        //Nivel 1 of the roteiro of the treated event.
        Integer nivel1 = (nivel1c - nivel1d);

        //Nivel 2 of the roteiro of the treated event.
        Integer nivel2 = (nivel2c - nivel2d);

        DataMap retorno = new DataMap();
        
        retorno.put("nivel1", nivel1);
        retorno.put("nivel2", nivel2);
        
        return retorno;
    }
    
    /**
     * Both years are checked as required before the stored procedure runs. The copy goes from
     * anoOrigem to anoDestino, with both passed as BigDecimal.
     */
    @Transactional
    @Override
    public void copiarEventos(Integer anoOrigem, Integer anoDestino) {
        Validacoes.validarCampoObrigatorio(anoOrigem, "Ano de Origem");
        Validacoes.validarCampoObrigatorio(anoDestino, "Ano de Destino");

        Ay_copia_eventos.Params params = new Ay_copia_eventos.Params();
        params.setP_ano_origem(new BigDecimal(anoOrigem));
        params.setP_ano_destino(new BigDecimal(anoDestino));
        Ay_copia_eventos.execute(repositorio, params);
    }

}
